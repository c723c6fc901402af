/*
 * Handles the newer reviews that ReviewFeedAdapter.loadMoreData requests with labelSecond, the id
 * of the first loaded feed. Non-empty results go to the top of the list and the id bounds are
 * recomputed; an empty result reports code 3 or 4 and a null response code 2, leaving the list and
 * footer untouched.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

final class RefreshSuccessListener implements Response.Listener{

    final ReviewFeedAdapter adapter;
    final CardLoadCallback callback;

    RefreshSuccessListener(ReviewFeedAdapter reviewFeedAdapter, CardLoadCallback cardLoadCallback) {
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
                // Inserting at index 0 keeps newer feeds above older ones; updateIds then moves
                // labelSecond to the first of them for the next call.
                adapter.items.addAll(0, feeds);
                adapter.updateIds();
                adapter.notifyDataSetChanged();

                if(callback != null){
                    callback.onSuccess(response.feed_list);
                }

            }else if(callback != null) {
                if(MovieUtils.isEmpty(adapter.items)){
                    callback.onFailure(3);
                } else {
                    callback.onFailure(4);
                }
            }
        } else {
            if(callback != null){
                callback.onFailure(2);
            }
        }
    }
}
