/*
 * Volley error handler for a ReviewListAdapter request: it reports failure mode 1 to the callback,
 * if one was given, and then lets the adapter update its load-more footer.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class GenericErrorListener implements Response.ErrorListener{
    final ReviewListAdapter adapter;
    final CardLoadCallback callback;
    GenericErrorListener(ReviewListAdapter adapter,CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(1);
        }
        adapter.updateLoadMoreState();
    }
}
