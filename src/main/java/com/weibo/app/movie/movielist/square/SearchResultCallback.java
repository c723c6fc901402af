/*
 * Receives the outcome of one keyword request made by requestSearchPage and updates the activity's
 * result views. It keeps the request's keyword, its fromHistory flag and the two numeric
 * arguments, so that a failure can offer a retry that repeats the exact request. Status 3 shows
 * the no-result text instead of the retry overlay.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

import com.weibo.app.movie.base.ui.CardRefreshCallback;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.response.MovieSearchAllResult;

import java.util.List;

class SearchResultCallback implements CardRefreshCallback<MovieSearchAllResult> {
    final SearchActivity activity;
    final boolean fromHistory;
    final String keyword;
    final int searchType;
    final int page;

    SearchResultCallback(SearchActivity activity, boolean fromHistory, String keyword, int searchType, int page) {
        this.activity = activity;
        this.fromHistory = fromHistory;
        this.keyword = keyword;
        this.searchType = searchType;
        this.page = page;
    }

    @Override
    public void onFailure(int statusCode) {
        this.activity.showResultList();
        if (statusCode == 3) {
            this.activity.noResultText.setVisibility(View.VISIBLE);
        } else {
            this.activity.showErrorWithRetry(this.keyword, this.searchType, this.page, this.fromHistory);
        }
    }

    @Override
    public void onSuccess(MovieSearchAllResult data) {
        List<MovieRankFeed> items = null;
        // A live-typing response is displayed only when its search_key still equals the activity's
        // currentKeyword, so an answer to an older keystroke is dropped. Every non-null response
        // is still cached under its search_key for later cache hits in searchKeyword.
        if (this.fromHistory) {
            String bodyKey = data != null ? data.search_key : null;
            String inputKey = this.activity.currentKeyword;
            if (bodyKey != null && bodyKey.equals(inputKey)) {
                this.activity.noResultText.setVisibility(View.GONE);
                items = data.ranklist_search;
                this.activity.resultAdapter.notifyDataSetChanged();
                this.activity.showResultList();
            }
            if (data != null) {
                this.activity.searchCache.put(data.search_key, data);
            }
        } else {
            if (data != null) {
                this.activity.noResultText.setVisibility(View.GONE);
                items = data.ranklist_search;
                this.activity.resultAdapter.notifyDataSetChanged();
                this.activity.showResultList();
            }
            // For a submitted search, the no-result text is shown when the response is null or has
            // no ranked items.
            if (items == null || items.size() == 0) {
                this.activity.showResultList();
                this.activity.noResultText.setVisibility(View.VISIBLE);
            }
        }
    }
}
