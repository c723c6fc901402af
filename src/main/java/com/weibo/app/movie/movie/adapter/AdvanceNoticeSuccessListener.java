/*
 * Handles the page-1 response requested by MovieRankAdvanceAdapter.loadMoreData. A non-empty
 * ranklist_coming replaces the adapter's items and stores the share text and URL in the adapter's
 * static fields. It then resets paging to page 1 and re-enables the load-more footer before
 * redrawing and passing the list to the callback. An empty or null response leaves items as they
 * were and only reports a failure code.
 */
package com.weibo.app.movie.movie.adapter;

import com.android.volley.Response;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.MovieRankAdvanceNoticeResult;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

class AdvanceNoticeSuccessListener implements Response.Listener<MovieRankAdvanceNoticeResult> {

    final MovieRankAdvanceAdapter owner;
    final CardLoadCallback callback;

    AdvanceNoticeSuccessListener(MovieRankAdvanceAdapter owner, CardLoadCallback callback) {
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
                // Clearing first makes this a full replacement, so loading page 1 again does not
                // duplicate rows.
                owner.items.clear();
                owner.items.addAll(0, responseData);
                MovieRankAdvanceAdapter.sharedStringTwo = result.share_info.share_text;
                MovieRankAdvanceAdapter.sharedStringFour = result.share_info.share_url;
                owner.updateFirstLastIds();
                // Resetting pageIndex to 1 lets refreshData's pre-increment ask for page 2 next.
                owner.pageIndex = 1;
                owner.hideLoadMore = false;
                owner.updateLoadMoreState();
                owner.notifyDataSetChanged();

                if (callback != null) {
                    callback.onSuccess(result.ranklist_coming);
                }
            } else {
                if (callback != null) {
                    // Code 3 is sent when nothing has been loaded yet and 4 when earlier rows
                    // remain; a null response gets 2 instead.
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
    }
}
