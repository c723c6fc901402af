/*
 * Reacts to every text change in the search box. Empty text restores the history, the footer and
 * the result views. Otherwise the box text becomes currentKeyword and is searched as live typing,
 * so that responses can be matched against it.
 */
package com.weibo.app.movie.movielist.square;

import android.text.TextUtils;

import com.weibo.app.movie.view.OnTextUpdateListener;

class SearchTextChangeListener implements OnTextUpdateListener {
    final SearchActivity activity;

    SearchTextChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextUpdate(String value) {
        if (TextUtils.isEmpty(value)) {
            this.activity.showHistory(this.activity.historyAdapter.isExpanded() ? false : true);
            this.activity.loadMoreFooter.show();
            this.activity.resetSearchView();
            return;
        }
        this.activity.currentKeyword = this.activity.searchInput.getText().toString();
        this.activity.searchKeyword(this.activity.currentKeyword, true);
    }
}
