/*
 * Handles a failed refresh request for MovieListRecommendAdapter.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardRefreshCallback;

class RefreshErrorListener2 implements Response.ErrorListener {
    final MovieListRecommendAdapter owner;
    final CardRefreshCallback callback;

    RefreshErrorListener2(MovieListRecommendAdapter owner, CardRefreshCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Reports code 1 and leaves the adapter's rows and load-more state as they were.
        if (callback != null) {
            callback.onFailure(1);
        }
    }
}
