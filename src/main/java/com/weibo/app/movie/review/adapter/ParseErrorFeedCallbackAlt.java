/*
 * Feed load callback with an empty success handler; every failure, whatever its code, produces one
 * fixed parse-error toast.
 */
package com.weibo.app.movie.review.adapter;

import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

class ParseErrorFeedCallbackAlt implements CardLoadCallback<List<WeiboReviewFeed>> {
	final ReviewPagedFeedAdapter reviewAdapter;
	ParseErrorFeedCallbackAlt(ReviewPagedFeedAdapter reviewAdapter) {
        this.reviewAdapter = reviewAdapter;
    }

    @Override
    public void onSuccess(List<WeiboReviewFeed> list) {

    }

    @Override
    public void onFailure(int error) {
        MovieUtils.showToast("解析数据错误");
    }
}
