/*
 * Appends a further page of rank search results to the MovieRankSearchAdapter and refreshes it. An
 * empty or missing ranklist_search hides load-more and sets footer mode 3. A null result changes
 * nothing but the load-more state.
 */
package com.weibo.app.movie.movie.adapter;

import com.weibo.app.movie.response.MovieSearchAllResult;

class SearchAllSuccessListener implements com.android.volley.Response.Listener {
    final MovieRankSearchAdapter owner;

    SearchAllSuccessListener(MovieRankSearchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((MovieSearchAllResult) response);
    }

    public void handleResult(MovieSearchAllResult movieSearchAllResult) {
        if (movieSearchAllResult != null) {
            if (movieSearchAllResult.ranklist_search != null && movieSearchAllResult.ranklist_search.size() > 0) {
                owner.items.addAll(movieSearchAllResult.ranklist_search);
                owner.notifyDataSetChanged();
            } else {
                owner.hideLoadMore = true;
                owner.footerView.setModeState(3);
                owner.notifyDataSetChanged();
            }
        }
        // Runs on every path, including a null result.
        owner.updateLoadMoreState();
    }
}
