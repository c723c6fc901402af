/*
 * Load callback that does nothing on success and shows the same parse-error toast for any failure
 * code, including the network and end-of-list codes 1, 3 and 4.
 */
package com.weibo.app.movie.review.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ParseErrorFeedCallback implements CardLoadCallback<List<WeiboReviewFeed>> {
    final ReviewPagedFeedAdapter reviewAdapter;

    ParseErrorFeedCallback(ReviewPagedFeedAdapter reviewAdapter) {
        this.reviewAdapter = reviewAdapter;
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> feeds) {

    }

    @Override
    public void onFailure(int error) {
        MovieUtils.showToast("解析数据错误");
    }
}
