/*
 * Volley error handler that resets the owner recycler's loading state and calls clearLoadListener,
 * ending paging the same way an empty page does.
 */
package com.weibo.app.movie.movielist.square.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RefreshErrorListener implements Response.ErrorListener {
    final MovieListRankHeaderView owner;

    RefreshErrorListener(MovieListRankHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.recyclerView.resetLoading();
        owner.recyclerView.clearLoadListener();
    }
}
