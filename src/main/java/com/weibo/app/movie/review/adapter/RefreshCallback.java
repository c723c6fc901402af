/*
 * Callback ReviewFeedAdapter passes to loadMoreRemote when offline;
 * ReviewFeedAdapter.loadMoreRemote only calls updateLoadMoreState and does not use it, onSuccess
 * is empty and onFailure shows the parse-error toast for any code.
 */
package com.weibo.app.movie.review.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

final class RefreshCallback implements CardLoadCallback<List<WeiboReviewFeed>>{

    final ReviewFeedAdapter adapter;

    RefreshCallback(ReviewFeedAdapter reviewFeedAdapter){
        adapter = reviewFeedAdapter;
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> reviewFeeds) {

    }

    @Override
    public void onFailure(int errorCode) {
        MovieUtils.showToast("解析数据错误");
    }
}
