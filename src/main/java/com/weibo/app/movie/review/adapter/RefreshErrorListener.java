/*
 * Volley error handler for the ReviewFeedAdapter.loadMoreData request for newer reviews. It
 * reports failure code 1 to a non-null callback and, unlike LoadMoreErrorListener, neither calls
 * updateLoadMoreState nor touches the adapter.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

final class RefreshErrorListener implements Response.ErrorListener {

    final ReviewFeedAdapter adapter;
    final CardLoadCallback callback;

    RefreshErrorListener(ReviewFeedAdapter reviewFeedAdapter, CardLoadCallback cardLoadCallback) {
        adapter = reviewFeedAdapter;
        callback = cardLoadCallback;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if(callback != null){
            callback.onFailure(1);
        }
    }
}
