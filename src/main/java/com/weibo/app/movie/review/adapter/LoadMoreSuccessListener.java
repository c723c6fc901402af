/*
 * Handles a page of older reviews that ReviewFeedAdapter.refreshData requests with labelFirst. A
 * non-empty page is appended, the id bounds are recomputed and onFeedsAppended runs before the
 * list is redrawn. An empty page ends paging: the footer is hidden, set to mode state 3, and the
 * last splitter is shown again. Every path finishes with updateLoadMoreState.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

final class LoadMoreSuccessListener implements Response.Listener {

    final ReviewFeedAdapter adapter;
    final CardLoadCallback callback;

    LoadMoreSuccessListener(ReviewFeedAdapter reviewFeedAdapter, CardLoadCallback cardLoadCallback) {
        adapter = reviewFeedAdapter;
        callback = cardLoadCallback;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((MovieReviewResult) response);
    }

    public void handleResult(MovieReviewResult response) {
        if(response != null) {
            ArrayList<WeiboReviewFeed> feeds = response.feed_list;
            if(feeds != null && feeds.size() > 0) {
                // Append before updateIds so that labelFirst becomes the id of the last new feed,
                // which the next refreshData call sends.
                adapter.items.addAll(feeds);
                adapter.updateIds();
                adapter.onFeedsAppended(feeds);

                adapter.notifyDataSetChanged();

                if(callback != null) {
                    callback.onSuccess(feeds);
                }

            } else {
                adapter.hideLoadMore = true;
                adapter.setLastSpliterVisible(true);
                adapter.loadMoreView.setModeState(3);

                adapter.notifyDataSetChanged();

                if(callback != null) {
                    // Code 3 when the adapter holds no feeds at all, code 4 when earlier feeds are
                    // still in items.
                    if(MovieUtils.isEmpty(adapter.items)){
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } else {
            if(callback != null){
                callback.onFailure(2);
            }
        }
        adapter.updateLoadMoreState();
    }
}
