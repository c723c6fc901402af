/*
 * Applies a load-more response to the search adapter's list. A non-empty result is appended and
 * passed to onSuccess. An empty page hides the footer and reports code 3 if the list is still
 * empty, or 4 if it holds earlier items. A null result reports code 2.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.response.MoviePageAllResult;
import com.weibo.app.movie.util.MovieUtils;

class LoadMoreSuccessListener2 implements Response.Listener<MoviePageAllResult> {
        final MovieSearchAdapter adapter;
        final CardRefreshCallback callback;

        LoadMoreSuccessListener2(MovieSearchAdapter adapter, CardRefreshCallback callback) {
            this.adapter = adapter;
            this.callback = callback;
        }

        @Override
        public void onResponse(MoviePageAllResult result) {
            handleResult(result);
        }

        public void handleResult(MoviePageAllResult result) {
            if (result != null) {
                if ((result.ranklist_film != null) && (result.ranklist_film.size() > 0)) {
                    this.adapter.items.addAll(result.ranklist_film);
                    this.adapter.notifyDataSetChanged();
                    if (this.callback != null)
                        this.callback.onSuccess(result.ranklist_film);
                }
                else {
                    // An empty page is taken as the end of data: hideLoadMore is set and the
                    // footer switches to mode 3 before the redraw.
                    this.adapter.hideLoadMore = true;
                    this.adapter.loadMoreView.setModeState(3);
                    this.adapter.notifyDataSetChanged();
                    if (this.callback != null) {
                        if (MovieUtils.isEmpty(this.adapter.items)) {
                            this.callback.onFailure(3);
                        }
                        else {
                            this.callback.onFailure(4);
                        }
                    }
                }
            }
            else if (this.callback != null) {
                this.callback.onFailure(2);
            }

            // Runs on every path, including null and empty results, after the callback has been
            // told.
            this.adapter.updateLoadMoreState();
        }
    }
