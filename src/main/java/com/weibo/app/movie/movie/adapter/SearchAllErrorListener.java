/*
 * On a failed search request, only updates the owner's load-more state; items and the footer mode
 * stay as they were.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.VolleyError;

class SearchAllErrorListener implements com.android.volley.Response.ErrorListener {
    final MovieRankSearchAdapter owner;

    SearchAllErrorListener(MovieRankSearchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.updateLoadMoreState();
    }
}
