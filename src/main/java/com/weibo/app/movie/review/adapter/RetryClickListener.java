package com.weibo.app.movie.review.adapter;

import android.view.View;

/**
 * Forwards any click to reviewAdapter.refreshLoadMoreView(); the clicked view is ignored.
 */
class RetryClickListener implements View.OnClickListener {
	final ReviewPagedFeedAdapter reviewAdapter;

    RetryClickListener(ReviewPagedFeedAdapter reviewAdapter) {
        this.reviewAdapter = reviewAdapter;
    }

    @Override
    public void onClick(View v) {
        reviewAdapter.refreshLoadMoreView();
    }
}
