/*
 * Applies a successful Volley response for one page of review feeds to the shared
 * ReviewPagedFeedAdapter state. A non-empty feed_list is merged into the adapter's items, the page
 * index advances and the callback receives the new page. An empty or missing list hides load-more
 * and reports code 3 or 4, and a null result reports code 2. In every case the adapter's load-more
 * state is updated last.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

class FeedResponseListener implements Response.Listener {
	final ReviewPagedFeedAdapter reviewAdapter;
    final CardLoadCallback callback;

    FeedResponseListener(ReviewPagedFeedAdapter reviewAdapter, CardLoadCallback callback) {
        this.reviewAdapter = reviewAdapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the request to yield a MovieReviewResult; any other type throws
        // ClassCastException.
        handleResult((MovieReviewResult) response);
    }

    public void handleResult(MovieReviewResult result) {
        if (result != null) {
            ArrayList<WeiboReviewFeed> feedList = result.feed_list;
            if (feedList != null && feedList.size() > 0) {
                // 合并数据
                reviewAdapter.items = WeiboReviewFeed.merge(reviewAdapter.items, feedList, true);
                reviewAdapter.onFeedsAppended(feedList);
                reviewAdapter.notifyDataSetChanged();// 数据更新

                // pageIndex counts merged pages and stays unchanged after empty or null responses.
                reviewAdapter.pageIndex++;

                if (callback != null) {
                    callback.onSuccess(feedList);
                }
            } else {
                // 没有更多数据，收起
                reviewAdapter.hideLoadMore = true;
                reviewAdapter.setLastSpliterVisible(true);
                reviewAdapter.loadMoreView.setModeState(3);
                reviewAdapter.notifyDataSetChanged();
                if (callback != null) {
                    // 3: 列表为空; 4: 已有数据但没有更多
                    if (MovieUtils.isEmpty(reviewAdapter.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure(2);// 解析失败
            }
        }
        reviewAdapter.updateLoadMoreState();
    }
}
