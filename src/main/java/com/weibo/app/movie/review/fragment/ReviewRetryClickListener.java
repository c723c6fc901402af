/*
 * Retry button handler: shows the loading panel, then requests data again through the same
 * callback path as the first load.
 */
package com.weibo.app.movie.review.fragment;

import android.view.View;

class ReviewRetryClickListener implements View.OnClickListener {
	final ReviewListFragment fragment;

    ReviewRetryClickListener(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        fragment.loadData();
    }
}
