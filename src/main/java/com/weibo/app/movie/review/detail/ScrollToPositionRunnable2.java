/*
 * Posted after a load-more on a long review. Once more than 2 rows are laid out, it smooth-scrolls
 * row 2 to an offset equal to the emotion toggle's height.
 */
package com.weibo.app.movie.review.detail;

class ScrollToPositionRunnable2 implements Runnable {

    final CommentsCallback parent;
    ScrollToPositionRunnable2(CommentsCallback parent) {
        this.parent = parent;
    }

    public void run() {
        int childCount = parent.fragment.listView.getChildCount();
        if (childCount > 2) {

            // pendingCount is filled from the toggle height only while it is still 0.
            if (parent.fragment.pendingCount == 0) {
                parent.fragment.pendingCount = parent.fragment.emotionToggle.getHeight();
            }
            parent.fragment.listView.smoothScrollToPositionFromTop(2,
                    parent.fragment.emotionToggle.getHeight(), 1);
        }
    }
}
