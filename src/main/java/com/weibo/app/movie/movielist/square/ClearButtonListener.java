/*
 * Clear-button callback for the search box: when a keyword result adapter exists, it hides the
 * keyboard and the no-result text, empties the results and returns the list to search history with
 * the hot keyword footer.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;

import com.weibo.app.movie.view.OnClearListener;

class ClearButtonListener implements OnClearListener {
    final SearchActivity activity;

    ClearButtonListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClear() {
        if (this.activity.resultAdapter != null) {
            this.activity.hideKeyboard();
            this.activity.noResultText.setVisibility(View.GONE);
            this.activity.resultAdapter.clearList();
            this.activity.resultAdapter.notifyDataSetChanged();
            // Passes true unless the history list is already expanded.
            this.activity.showHistory(this.activity.historyAdapter.isExpanded() ? false : true);
            this.activity.loadMoreFooter.show();
            this.activity.hideOverlay();
        }
    }
}
