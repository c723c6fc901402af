/*
 * Watches the detail list. A touch scroll closes any open emotion or keyboard input, and any
 * scroll state change drops the footer view. Every scroll posts a message that ScrollStateHandler
 * uses to fade the emotion toggle in.
 */
package com.weibo.app.movie.review.detail;

import android.os.Handler;
import android.widget.AbsListView;

import com.weibo.app.movie.util.MovieUtils;

class ReviewScrollListener implements AbsListView.OnScrollListener {

    final ReviewDetailFragment fragment;

    ReviewScrollListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    private int scrollState = 0;

    /**
     * Message code that ScrollStateHandler checks for before acting.
     */
    int scrollMessageWhat = -9983761;

    Handler scrollHandler = new ScrollStateHandler(this);
    /**
     * Both values are negative pixel offsets: how far the first child must scroll up before the
     * toggle appears, and the distance over which it fades in.
     */
    int headerOffset = -MovieUtils.dipToPx(175.0F);
    int fadeRange = -MovieUtils.dipToPx(100.0F);

    @Override
    public void onScrollStateChanged(AbsListView _this, int scrollState) {
        // Only a touch-driven scroll resets input; flings and idle changes leave it open.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (null != fragment.emotionController
                    && fragment.emotionController.getState() != 0) {
                fragment.emotionController.resetInputState();
            }
        }
        // The footer is removed once and the field nulled, so later state changes skip this.
        if (fragment.bottomView != null) {
            fragment.listView.removeFooterView(fragment.bottomView);
            fragment.bottomView = null;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // A zero delay still queues the message, so the handler reads child positions after this
        // callback returns.
        scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(
                scrollMessageWhat, view), 0);
    }
}
