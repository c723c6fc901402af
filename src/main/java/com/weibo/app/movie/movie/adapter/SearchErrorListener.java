/*
 * Reports a failed first search page to the caller as failure code 1 when a callback was given.
 * The search adapter's items and page index are left unchanged.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardRefreshCallback;

class SearchErrorListener implements ErrorListener {
    final MovieRankSearchAdapter adapter;
    final CardRefreshCallback callback;

    SearchErrorListener(MovieRankSearchAdapter adapter, CardRefreshCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.callback != null) {
            this.callback.onFailure(1);
        }
    }
}
