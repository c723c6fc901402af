/*
 * Volley error handler for ShortReviewAdapter page requests. A failed request hides the load-more
 * footer, puts it in mode 3, reports mode 1 to the callback if one was given, and then updates the
 * footer state.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class ShortReviewPageErrorListener implements Response.ErrorListener {
    final ShortReviewAdapter adapter;
    final CardLoadCallback  callback;

    ShortReviewPageErrorListener(ShortReviewAdapter adapter, CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.hideLoadMore = true;
        adapter.loadMoreView.setModeState(3);

        if( callback != null ) {
            callback.onFailure(1);
        }
        adapter.updateLoadMoreState();
    }
}
