/*
 * Last step of the chain from ScrollToBottomRunnable2 through RequestFocusRunnable. When more than
 * 2 rows are laid out, it smooth-scrolls row 2 to pendingCount pixels from the top.
 */
package com.weibo.app.movie.review.detail;

class SmoothScrollRunnable implements Runnable {
    final RequestFocusRunnable parent;

    SmoothScrollRunnable(RequestFocusRunnable parent) {
        this.parent = parent;
    }

    public void run() {
        int childCount = parent.parent.fragment.listView.getChildCount();
        if (childCount > 2) {

            // The toggle height is stored only the first time, and later scrolls reuse that stored
            // offset.
            if (parent.parent.fragment.pendingCount == 0) {
                parent.parent.fragment.pendingCount = parent.parent.fragment.emotionToggle
                        .getHeight();
            }
            parent.parent.fragment.listView.smoothScrollToPositionFromTop(2,
                    parent.parent.fragment.pendingCount, 1);

        }
    }
}
