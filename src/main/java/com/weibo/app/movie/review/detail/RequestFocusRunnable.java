/*
 * Posted by ScrollToBottomRunnable2. It focuses the comment list and selects row 2, and for long
 * reviews it also posts a SmoothScrollRunnable.
 */
package com.weibo.app.movie.review.detail;

class RequestFocusRunnable implements Runnable {

    final ScrollToBottomRunnable2 parent;

    RequestFocusRunnable(ScrollToBottomRunnable2 parent) {
        this.parent = parent;
    }

    public void run() {
        parent.fragment.listView.requestFocus();
        parent.fragment.listView.setSelection(2);
        if (parent.fragment.longWeibo) {
            parent.fragment.listView.post(new SmoothScrollRunnable(this));
        }
    }
}
