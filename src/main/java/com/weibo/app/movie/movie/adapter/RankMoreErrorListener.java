package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class RankMoreErrorListener implements ErrorListener {
    final MovieRankHotAdapter adapter;
    final CardLoadCallback callback;

    RankMoreErrorListener(MovieRankHotAdapter adapter, CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Undoes the increment made in refreshData, so the next attempt requests the same page
        // again. The load-more state is then recomputed.
        this.adapter.pageIndex--;
        if (this.callback != null) {
            this.callback.onFailure(1);
        }
        this.adapter.updateLoadMoreState();
    }
}
