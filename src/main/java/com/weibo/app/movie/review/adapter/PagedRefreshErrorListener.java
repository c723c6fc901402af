/*
 * Volley error handler for the first-page request that ReviewPagedFeedAdapter.loadMoreData sends.
 * It only reports failure code 1 to a non-null callback; pageIds, pageIndex and the footer keep
 * their current state.
 */
package com.weibo.app.movie.review.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

final class PagedRefreshErrorListener implements Response.ErrorListener {

    final ReviewPagedFeedAdapter adapter;
    final CardLoadCallback callback;

    PagedRefreshErrorListener(ReviewPagedFeedAdapter reviewPagedFeedAdapter, CardLoadCallback cardLoadCallback) {
        adapter = reviewPagedFeedAdapter;
        callback = cardLoadCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(callback != null){
            callback.onFailure(1);
        }
    }
}
