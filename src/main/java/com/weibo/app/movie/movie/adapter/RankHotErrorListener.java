/*
 * Reports a failed first-page request for the hot ranking to the caller as failure code 1, if a
 * callback was given. Adapter items and paging state stay as they were.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardLoadCallback;

class RankHotErrorListener implements ErrorListener {
    final MovieRankHotAdapter adapter;
    final CardLoadCallback callback;

    RankHotErrorListener(MovieRankHotAdapter adapter, CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.callback != null) {
            this.callback.onFailure(1);
        }
    }
}
