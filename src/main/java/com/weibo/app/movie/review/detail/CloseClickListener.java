/*
 * Click handler that forwards every click to the fragment's closeDetail, which finishes the
 * hosting activity.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ReviewDetailFragment fragment;

    CloseClickListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.closeDetail();
    }
}
