/*
 * Hides the keyboard, marks the activity as user-scrolling and clears the search input's focus
 * when a finger starts dragging the results list; scroll positions are ignored.
 */
package com.weibo.app.movie.movielist.square;

import android.widget.AbsListView;

class SearchScrollListener2 implements AbsListView.OnScrollListener {

    final SearchActivity activity;

    SearchScrollListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger drag acts here; the idle and fling states change nothing.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            this.activity.hideKeyboard();
            this.activity.userScrolling = true;
            this.activity.searchInput.clearFocus();
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
