/*
 * Handles the first-page response of the hot ranking and reports the outcome through an optional
 * callback.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.response.MovieRankHotResult;
import com.weibo.app.movie.util.MovieUtils;

class RankHotResponseListener implements Listener {
    final MovieRankHotAdapter adapter;
    final CardLoadCallback callback;

    RankHotResponseListener(MovieRankHotAdapter adapter, CardLoadCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((MovieRankHotResult) response);
    }

    public void handleResult(MovieRankHotResult result) {
        // Failure codes: 2 for no result, 3 for an empty page with no items yet, 4 for an empty
        // page while older items remain. The old items are kept in all three cases.
        if (result == null) {
            if (this.callback != null) {
                this.callback.onFailure(2);
            }
        } else if (result.ranklist_hot == null || result.ranklist_hot.size() <= 0) {
            if (this.callback != null) {
                if (MovieUtils.isEmpty(this.adapter.items)) {
                    this.callback.onFailure(3);
                } else {
                    this.callback.onFailure(4);
                }
            }
        } else {
            // On success the items are replaced rather than appended, and the share text and URL
            // are stored in static fields.
            this.adapter.items.clear();
            this.adapter.items.addAll(0, result.ranklist_hot);
            MovieRankHotAdapter.sharedStringOne = result.share_info.share_text;
            MovieRankHotAdapter.sharedStringThree = result.share_info.share_url;
            this.adapter.updateFirstLastIds();
            // Paging restarts here: pageIndex goes back to 1 and loadMoreFinished is cleared, so
            // the next refreshData asks for page 2.
            this.adapter.pageIndex = 1;
            this.adapter.loadMoreFinished = false;
            this.adapter.updateLoadMoreState();
            this.adapter.notifyDataSetChanged();
            if (this.callback != null) {
                this.callback.onSuccess(result.ranklist_hot);
            }
        }
    }
}
