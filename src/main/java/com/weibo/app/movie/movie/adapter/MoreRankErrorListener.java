/*
 * Handles a failed next-page request sent by MovieRankAdvanceAdapter.refreshData.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class MoreRankErrorListener implements Response.ErrorListener {

    final MovieRankAdvanceAdapter owner;
    final CardLoadCallback callback;

    MoreRankErrorListener(MovieRankAdvanceAdapter owner, CardLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // refreshData raised pageIndex before sending, so lowering it here makes the next try ask
        // for the same page: a failed page 3 leaves pageIndex at 2.
        owner.pageIndex--;
        if (callback != null) {
            callback.onFailure(1);
        }
        owner.updateLoadMoreState();
    }
}
