/*
 * Handles a later-page response of the hot ranking, either appending items or marking the end of
 * the list, and recomputes the load-more state at the end.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MovieRankHotResult;
import com.weibo.app.movie.util.MovieUtils;

class RankMoreResponseListener implements Listener {
    final MovieRankHotAdapter adapter;
    final CardLoadCallback callback;

    RankMoreResponseListener(MovieRankHotAdapter adapter, CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleMoreResult((MovieRankHotResult) response);
    }

    public void handleMoreResult(MovieRankHotResult result) {
        // A null result reports failure 2 and leaves pageIndex at the page just requested.
        if (result == null) {
            if (this.callback != null) {
                this.callback.onFailure(2);
            }
        } else if (result.ranklist_hot == null || result.ranklist_hot.size() <= 0) {
            // An empty page means no more data: loadMoreFinished is set and the footer goes to
            // mode 3. Then failure 3 or 4 is reported, depending on whether any items exist.
            this.adapter.loadMoreFinished = true;
            this.adapter.loadMoreView.setModeState(3);
            this.adapter.notifyDataSetChanged();
            if (this.callback != null) {
                if (MovieUtils.isEmpty(this.adapter.items)) {
                    this.callback.onFailure(3);
                } else {
                    this.callback.onFailure(4);
                }
            }
        } else {
            this.adapter.items.addAll(result.ranklist_hot);
            this.adapter.updateFirstLastIds();
            // onMoreLoaded receives only the new page, while items now holds every page.
            this.adapter.onMoreLoaded(result.ranklist_hot);
            this.adapter.notifyDataSetChanged();
            if (this.callback != null) {
                this.callback.onSuccess(result.ranklist_hot);
            }
        }
        // Runs after every outcome, including the null and empty ones.
        this.adapter.updateLoadMoreState();
    }
}
