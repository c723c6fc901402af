/*
 * Scrolls the list so a just-tapped comment row ends right at the top of the comment input.
 */
package com.weibo.app.movie.review.detail;

import android.graphics.Rect;

class ScrollToCommentRunnable implements Runnable {
    final ScrollOnLayoutListener layoutListener;

    ScrollToCommentRunnable(ScrollOnLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        this.layoutListener.fragment.commentInput.getGlobalVisibleRect(rect);
        // scrollPending is cleared after one scroll, so later layouts do not move the list again.
        if (this.layoutListener.fragment.scrollPending) {
            // The distance is the row's bottom minus the input's top. A row ending at y=900 with
            // the input at y=700 moves the row up 200 px over 100 ms.
            this.layoutListener.fragment.listView.smoothScrollBy(this.layoutListener.fragment.commentAnchorRect.bottom - rect.top, 100);
            this.layoutListener.fragment.scrollPending = false;
        }
    }
}
