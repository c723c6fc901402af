/*
 * Posted by ListScrollRunnable for a long weibo. Once more than two children are laid out, it
 * stores the emotion toggle's height in pendingCount and smooth-scrolls position 2 to that offset
 * from the top over 1 ms.
 */
package com.weibo.app.movie.review.detail;

class ScrollToPositionRunnable implements Runnable {

    final ListScrollRunnable parent;

    ScrollToPositionRunnable(ListScrollRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.fragment.listView.getChildCount() > 2) {
            parent.fragment.pendingCount = parent.fragment.emotionToggle.getHeight();
            parent.fragment.listView
                    .smoothScrollToPositionFromTop(2, parent.fragment.emotionToggle
                            .getHeight(), 1);
        }
    }

}
