/*
 * Volley error handler paired with LoadMoreSuccessListener for ReviewFeedAdapter.refreshData
 * requests. It reports failure code 1 to the callback when one is set and always calls
 * updateLoadMoreState, the same final step as the success path.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

final class LoadMoreErrorListener implements Response.ErrorListener {

    final ReviewFeedAdapter adapter;
    final CardLoadCallback callback;

    LoadMoreErrorListener(ReviewFeedAdapter reviewFeedAdapter, CardLoadCallback cardLoadCallback) {
        adapter = reviewFeedAdapter;
        callback = cardLoadCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(callback != null) {
            callback.onFailure(1);
        }
        adapter.updateLoadMoreState();
    }
}
