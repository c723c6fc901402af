/*
 * Volley error handler for the request sent by loadMoreData; it reports failure code 1 to the
 * callback when there is one. Unlike NextPageErrorListener, it does not call updateLoadMoreState.
 */
package com.weibo.app.movie.moviepost.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class FirstPageErrorListener implements Response.ErrorListener {
    final DialogueListAdapter listAdapter;
    final CardLoadCallback callback;

    FirstPageErrorListener(DialogueListAdapter listAdapter, CardLoadCallback callback) {
        this.listAdapter = listAdapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (null != callback) {
            callback.onFailure(1);
        }
    }
}
