/*
 * Handles a failed page-0 search request sent by MovieSearchAdapter.reload.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardRefreshCallback;

class SearchErrorListener implements Response.ErrorListener {
    final CardRefreshCallback callback;
    final MovieSearchAdapter owner;

    SearchErrorListener(MovieSearchAdapter owner, CardRefreshCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Code 1 is reported, and no rows or paging state are changed.
        if (callback != null) {
            callback.onFailure(1);
        }
    }
}
