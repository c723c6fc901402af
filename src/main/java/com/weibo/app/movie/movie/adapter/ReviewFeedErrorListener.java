/*
 * Volley error handler for review-feed requests from a ReviewListAdapter: a failed request reports
 * mode 1 to the callback, if one was given, and then updates the adapter's load-more footer.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class ReviewFeedErrorListener implements Response.ErrorListener{
    final ReviewListAdapter adapter;
    final CardLoadCallback callback;

    ReviewFeedErrorListener(ReviewListAdapter adapter,CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(1);
        }
        // Runs even when there is no callback, so the footer state follows every failed request.
        adapter.updateLoadMoreState();
    }
}
