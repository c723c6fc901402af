/*
 * Callback ReviewFeedAdapter passes to refreshData when the network is available; success is
 * ignored, and any failure code, including 4 for an exhausted list, shows the same parse-error
 * toast.
 */
package com.weibo.app.movie.review.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

final class LoadMoreCallback implements CardLoadCallback<List<WeiboReviewFeed>> {

    final ReviewFeedAdapter adapter;

    LoadMoreCallback(ReviewFeedAdapter reviewFeedAdapter) {
        adapter = reviewFeedAdapter;
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> weiboFeeds) {

    }

    @Override
    public void onFailure(int errorCode) {
        MovieUtils.showToast("解析数据错误");
    }
}
