/*
 * Volley error handler for the page-1 request that MovieRankAdvanceAdapter.loadMoreData sends; it
 * passes failure code 1 to the optional callback and leaves the adapter's items and page index
 * untouched.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class AdvanceNoticeErrorListener implements Response.ErrorListener {

    final MovieRankAdvanceAdapter owner;
    final CardLoadCallback callback;

    AdvanceNoticeErrorListener(MovieRankAdvanceAdapter owner, CardLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(1);
        }
    }
}
