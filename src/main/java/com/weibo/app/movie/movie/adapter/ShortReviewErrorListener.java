/*
 * Volley error handler for short-review requests from a ReviewListAdapter: a failed request
 * reports mode 1 to the callback, if one was given, and then updates the load-more footer.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class ShortReviewErrorListener implements Response.ErrorListener{
    final ReviewListAdapter adapter;
    final CardLoadCallback   callback;

    ShortReviewErrorListener(ReviewListAdapter adapter,CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(1);
        }
        // Runs whether or not there is a callback, so the footer always reflects the failure.
        adapter.updateLoadMoreState();

    }
}
