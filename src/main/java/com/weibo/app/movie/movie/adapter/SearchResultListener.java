/*
 * Handles a fresh rank search. The result is stored on the adapter first, even when null, and
 * ForwardingRankFeedCallback later reads it. A non-empty ranklist_search replaces the adapter's
 * items and is reported as success. An empty list reports 3 if the adapter holds nothing or 4 if
 * older items remain, and a null result reports 2.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.response.MovieSearchAllResult;
import com.weibo.app.movie.util.MovieUtils;

class SearchResultListener implements com.android.volley.Response.Listener {
    final MovieRankSearchAdapter owner;
    final CardRefreshCallback listener;

    SearchResultListener(MovieRankSearchAdapter owner, CardRefreshCallback callback) {
        this.owner = owner;
        listener = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((MovieSearchAllResult) response);
    }

    public void handleResult(MovieSearchAllResult result) {
        owner.searchResult = result;
        if (result != null) {
            if (result.ranklist_search != null && result.ranklist_search.size() > 0) {
                owner.items.clear();
                // Clearing first and then adding at index 0 leaves exactly the new results, so
                // earlier pages are dropped.
                owner.items.addAll(0, result.ranklist_search);
                owner.notifyDataSetChanged();
                if (listener != null) {
                    listener.onSuccess(result.ranklist_search);
                }
            } else if (listener != null) {
                if (MovieUtils.isEmpty(owner.items)) {
                    listener.onFailure(3);
                } else {
                    listener.onFailure(4);
                }
            }
        } else if (listener != null) {
            listener.onFailure(2);
        }
    }
}
