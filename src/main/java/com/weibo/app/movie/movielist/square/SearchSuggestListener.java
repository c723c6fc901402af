/*
 * Suggestion tap handler that searches the keyword, passing false, and switches to the results
 * list only when the input lacks focus.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.movie.adapter.KeywordSelectListener;

class SearchSuggestListener implements KeywordSelectListener {

    final SearchActivity activity;

    SearchSuggestListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeywordSelected(String keyword) {
        this.activity.searchKeyword(keyword, false);
        if (!this.activity.searchInput.isFocused()) {
            this.activity.showResultList();
        }

    }
}
