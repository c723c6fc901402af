/*
 * Click listener with an empty body; attaching it makes the view clickable, so taps on it stop
 * there.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final MovieReviewDetailActivity activity;

    EmptyClickListener(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
