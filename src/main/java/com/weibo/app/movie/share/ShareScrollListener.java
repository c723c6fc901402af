/*
 * Hides the keyboard, through setKeyboardVisible(false), as soon as a touch scroll begins; scroll
 * positions are ignored.
 */
package com.weibo.app.movie.share;

import android.widget.AbsListView;

class ShareScrollListener implements AbsListView.OnScrollListener {
    final ShareMovieCalendarActivity activity;

    ShareScrollListener(final ShareMovieCalendarActivity shareActivity) {
        super();
        activity = shareActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView list, int scrollState) {
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. The idle (0) and fling (2) states leave the
        // keyboard as it is.
        if (scrollState == 1) {
            activity.setKeyboardVisible(false);
        }
    }

    @Override
    public void onScroll(AbsListView list, int firstVisiblePos,
            int visibleCount, int totalCount) {
    }
}
