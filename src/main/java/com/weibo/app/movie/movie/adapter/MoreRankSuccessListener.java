/*
 * Handles a next-page response requested by MovieRankAdvanceAdapter.refreshData. Non-empty rows
 * are appended to the adapter's items, the first and last ids are recomputed, the onMoreLoaded
 * hook runs and the callback gets the new rows. An empty page hides the load-more footer and sets
 * it to mode 3, while a null response only reports code 2. Every path ends by updating the footer
 * state.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.MovieRankAdvanceNoticeResult;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

class MoreRankSuccessListener implements Response.Listener<MovieRankAdvanceNoticeResult> {

    final MovieRankAdvanceAdapter owner;
    final CardLoadCallback callback;

    MoreRankSuccessListener(MovieRankAdvanceAdapter owner, CardLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(MovieRankAdvanceNoticeResult result) {
        handleResult(result);
    }

    public void handleResult(MovieRankAdvanceNoticeResult result) {
        if (result != null) {
            ArrayList<MovieRankFeed> responseData = result.ranklist_coming;
            if (responseData != null && responseData.size() > 0) {
                // Unlike the page-1 handler, nothing is cleared, so rows build up in the order the
                // pages arrive.
                owner.items.addAll(responseData);
                owner.updateFirstLastIds();
                owner.onMoreLoaded(responseData);
                owner.notifyDataSetChanged();

                if (callback != null) {
                    callback.onSuccess(responseData);
                }
            } else {
                // hideLoadMore stays true until a page-1 load sets it back to false.
                owner.hideLoadMore = true;
                owner.loadMoreView.setModeState(3);
                owner.notifyDataSetChanged();

                if (callback != null) {
                    if (MovieUtils.isEmpty(owner.items)) {
                        callback.onFailure(3);
                    } else {
                        callback.onFailure(4);
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure(2);
            }
        }
        owner.updateLoadMoreState();
    }
}
