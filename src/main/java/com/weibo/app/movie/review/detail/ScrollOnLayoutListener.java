/*
 * On every global layout of the comment input's view tree, posts a ScrollToCommentRunnable 100 ms
 * later, so the check runs after the layout has settled.
 */
package com.weibo.app.movie.review.detail;

import android.os.Handler;
import android.view.ViewTreeObserver;

class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ReviewDetailFragment fragment;

    ScrollOnLayoutListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        new Handler().postDelayed(new ScrollToCommentRunnable(this), 100);
    }
}
