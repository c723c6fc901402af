/*
 * Scroll listener for page types with a screening header. A finger drag drops the keyboard and the
 * search box's focus. While filtered results are shown, it toggles the back-to-top bar together
 * with a summary of the selected filters.
 */
package com.weibo.app.movie.movielist.square;

import android.view.View;
import android.widget.AbsListView;

import com.weibo.app.movie.util.MovieUtils;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;

    SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == 1) {
            this.activity.hideKeyboard();
            // Set before clearFocus so that onFocusStateChanged sees the flag and keeps search
            // mode instead of exiting it; that method then resets the flag.
            this.activity.userScrolling = true;
            this.activity.searchInput.clearFocus();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.activity.screeningActive && this.activity.suggestAdapter != null && this.activity.suggestAdapter.getCount() > 0) {
            // Example: with a 500-pixel header and 40 dp converting to 120 pixels, the bar appears
            // once the estimated scroll offset exceeds 380 pixels.
            if (this.activity.getListScrollOffset() > this.activity.screeningHeader.getHeight() - MovieUtils.dipToPx(40.0f)) {
                String type = this.activity.screeningView.getSelectedType().name;
                String country = this.activity.screeningView.getSelectedCountry().name;
                String year = this.activity.screeningView.getSelectedYear().name;
                this.activity.selectionSummary.setText(this.activity.joinFilterNames(type, country, year));
                this.activity.backToTopBar.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.backToTopBar.setVisibility(View.GONE);
        } else if (this.activity.inSearchMode) {
        }
    }
}
