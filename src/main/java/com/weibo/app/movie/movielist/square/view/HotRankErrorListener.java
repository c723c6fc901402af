/*
 * Handles a failed hot-rank page request for a header view by clearing the recycler's loading flag
 * and detaching its page loader until a later bind installs one.
 */
package com.weibo.app.movie.movielist.square.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HotRankErrorListener implements Response.ErrorListener {
    final MovieListRankHeaderView headerView;

    HotRankErrorListener(MovieListRankHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        headerView.recyclerView.resetLoading();
        headerView.recyclerView.clearLoadListener();
    }
}
