/*
 * Click handler for the overlay retry button set up by showErrorWithRetry: it hides the overlay
 * and re-sends the same keyword request with the arguments captured when the failure happened.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

class SearchRetryListener implements View.OnClickListener {
    final SearchActivity activity;
    final String keyword;
    final int searchType;
    final int page;
    final boolean fromHistory;

    SearchRetryListener(SearchActivity activity, String keyword, int searchType, int page, boolean fromHistory) {
        this.activity = activity;
        this.keyword = keyword;
        this.searchType = searchType;
        this.page = page;
        this.fromHistory = fromHistory;
    }

    @Override
    public void onClick(View v) {
        this.activity.progressOverlay.setVisibility(View.GONE);
        this.activity.requestSearchPage(this.keyword, this.searchType, this.page, this.fromHistory);
    }
}
