/*
 * Load callback that ShortReviewAdapter.setPendingLoadMore passes to addLoadCallback when no
 * network is available; neither its success method nor its failure method changes any state.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;

import java.util.List;

class LoadMoreCallback implements CardLoadCallback<List<WeiboReviewFeed>> {
    final ShortReviewAdapter adapter;
    LoadMoreCallback(ShortReviewAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onSuccess(List<WeiboReviewFeed> data) {
    }

    @Override
    public void onFailure(int mode) {
    }
}
