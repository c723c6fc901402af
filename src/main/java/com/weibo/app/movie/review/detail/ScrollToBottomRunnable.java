/*
 * Posted by ListScrollRunnable when the list has seven rows or fewer; it sets the list selection
 * to the list view's getBottom() value.
 */
package com.weibo.app.movie.review.detail;

class ScrollToBottomRunnable implements Runnable {

    final ListScrollRunnable parent;

    ScrollToBottomRunnable(ListScrollRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.listView.setSelection(parent.fragment.listView
                .getBottom());
    }

}
