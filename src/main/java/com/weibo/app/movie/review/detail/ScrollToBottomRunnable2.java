/*
 * Positions the comment list. With more than 7 rows it defers to RequestFocusRunnable; otherwise
 * it selects the index equal to the adapter's count. Content is shown in both cases.
 */
package com.weibo.app.movie.review.detail;

class ScrollToBottomRunnable2 implements Runnable {

    final ReviewDetailFragment fragment;

    ScrollToBottomRunnable2(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.listView.getCount() > 7) {
            fragment.listView.post(new RequestFocusRunnable(this));
        } else {
            fragment.listView.setSelection(fragment.commentAdapter.getCount());
        }
        fragment.showContent();
    }
}
