/*
 * Pull-to-refresh hook that reloads the detail fragment's comments, passing false to
 * refreshComments each time.
 */
package com.weibo.app.movie.review.detail;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final ReviewDetailFragment fragment;

    RefreshListener(ReviewDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh() {
        fragment.refreshComments(false);
    }
}
