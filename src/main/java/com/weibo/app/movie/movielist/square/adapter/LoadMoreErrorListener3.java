/*
 * Handles a failed load-more request for the search adapter. It refreshes the adapter's load-more
 * state and, when a callback was supplied, reports failure code 1.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardRefreshCallback;

class LoadMoreErrorListener3 implements Response.ErrorListener {
        final MovieSearchAdapter adapter;
        final CardRefreshCallback callback;

        LoadMoreErrorListener3(MovieSearchAdapter adapter, CardRefreshCallback callback) {
            this.adapter = adapter;
            this.callback = callback;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // The state is updated before the null check, so the footer changes even when no
            // callback was given.
            this.adapter.updateLoadMoreState();
            if (this.callback != null)
                this.callback.onFailure(1);
        }
    }
