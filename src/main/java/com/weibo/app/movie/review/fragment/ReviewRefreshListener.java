/*
 * Pull-down refresh handler that starts another load through the fragment's loadData, leaving
 * panel visibility unchanged.
 */
package com.weibo.app.movie.review.fragment;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class ReviewRefreshListener implements OnRefreshListener {
	final ReviewListFragment fragment;

    ReviewRefreshListener(ReviewListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
