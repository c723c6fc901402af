/*
 * Keyword toggle callback that edits the activity's search history: clearAll empties it, otherwise
 * only the given keyword is removed.
 */
package com.weibo.app.movie.movielist.square;

import com.weibo.app.movie.movie.adapter.KeywordToggleListener;

class SearchHistoryListener implements KeywordToggleListener {

    final SearchActivity activity;

    SearchHistoryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeywordToggled(String keyword, boolean clearAll) {
        if (clearAll) {
            this.activity.searchHistory.clear();
        } else {
            this.activity.searchHistory.remove(keyword);
        }

    }
}
