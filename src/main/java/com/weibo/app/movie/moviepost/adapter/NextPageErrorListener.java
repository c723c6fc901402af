/*
 * Volley error handler for the older-page request sent by refreshData. It reports code 1 to the
 * callback if there is one, then always calls updateLoadMoreState so the footer does not stay in
 * its loading state.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class NextPageErrorListener implements Response.ErrorListener {
    final DialogueListAdapter listAdapter;
    final CardLoadCallback callback;
    NextPageErrorListener(DialogueListAdapter listAdapter, CardLoadCallback callback) {
        this.listAdapter = listAdapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (null != callback) {
            callback.onFailure(1);
        }
        listAdapter.updateLoadMoreState();
    }
}
