/*
 * Applies a first-page response to the search adapter. A non-empty list replaces the adapter's
 * items, refreshes the view and load-more state, and is passed to onSuccess. An empty or missing
 * list leaves the current items as they are and reports code 3 if the adapter holds nothing, or 4
 * if older items remain. A null result reports code 2.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.response.MoviePageAllResult;
import com.weibo.app.movie.util.MovieUtils;

class RefreshResponseListener2 implements Response.Listener<MoviePageAllResult> {
        final MovieSearchAdapter adapter;
        final CardRefreshCallback callback;

        RefreshResponseListener2(MovieSearchAdapter adapter, CardRefreshCallback callback) {
            this.adapter = adapter;
            this.callback = callback;
        }

        @Override
        public void onResponse(MoviePageAllResult result) {
            handleRefresh(result);
        }

        public void handleRefresh(MoviePageAllResult result) {
            if (result != null) {
                if ((result.ranklist_film == null) || (result.ranklist_film.size() <= 0)) {
                    if (this.callback != null) {
                        if (MovieUtils.isEmpty(this.adapter.items))
                            this.callback.onFailure(3);
                        else
                            this.callback.onFailure(4);
                    }
                }
                else {
                    // Clearing and then inserting at index 0 makes a full replacement rather than
                    // an append; the load-more state is updated only on this path.
                    this.adapter.items.clear();
                    this.adapter.items.addAll(0, result.ranklist_film);
                    this.adapter.notifyDataSetChanged();
                    this.adapter.updateLoadMoreState();
                    if (this.callback != null)
                        this.callback.onSuccess(result.ranklist_film);
                }
            }
            else if (this.callback != null)
                this.callback.onFailure(2);
        }
    }
