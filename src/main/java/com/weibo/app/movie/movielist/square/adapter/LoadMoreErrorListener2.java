/*
 * Handles a failed load-more request for MovieListRecommendAdapter.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardRefreshCallback;

class LoadMoreErrorListener2 implements Response.ErrorListener {
    final MovieListRecommendAdapter owner;
    final CardRefreshCallback callback;

    LoadMoreErrorListener2(MovieListRecommendAdapter owner, CardRefreshCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Load-more state is updated before the callback runs, so the footer is current by the
        // time the caller hears about the failure. Code 1 is reported for network errors, and the
        // refresh counterpart uses the same code.
        owner.updateLoadMoreState();
        if (callback != null) {
            callback.onFailure(1);
        }
    }
}
