/*
 * Handles taps on hot keywords: the word is searched as a submitted keyword, then search mode is
 * entered if the search box lacks focus.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

class SuggestionClickListener implements HotSearchKeyClickCallback {
    final SearchActivity activity;

    SuggestionClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyClick(View v, String word) {
        this.activity.searchKeyword(word, false);
        if (!this.activity.searchInput.isFocused()) {
            this.activity.enterSearchMode();
        }
    }
}
