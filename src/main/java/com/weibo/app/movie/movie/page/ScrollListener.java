/*
 * Forwards each list scroll to a ScrollHandler as a message. It also holds the values that handler
 * reads: the message code, the offset where the bottom bar starts to appear and the distance over
 * which it fades in.
 */
package com.weibo.app.movie.movie.page;

import android.os.Handler;
import android.widget.AbsListView;

import com.weibo.app.movie.pulltorefresh.ScrollObserver;
import com.weibo.app.movie.util.MovieUtils;

class ScrollListener implements ScrollObserver {

    final MoviePageFragment fragment;
    int scrollMessage;
    int fadeStart;
    Handler handler;
    private int scrollMode;
    int fadeRange;

    ScrollListener(MoviePageFragment fragment) {
        this.fragment = fragment;
        scrollMode = 0;
        // Code the handler compares with msg.what; messages with other codes are skipped.
        scrollMessage = -9983761;
        // Both offsets are negated, because the header's top goes negative as the list scrolls up.
        fadeStart = -MovieUtils.dipToPx(30.0F);
        fadeRange = -MovieUtils.dipToPx(100.0F);
        // The Handler constructor with no Looper binds to the thread that builds this listener.
        handler = new ScrollHandler(this);
    }

    @Override
    public void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Even with a zero delay the message is queued, so the bar updates after this scroll
        // callback returns.
        handler.sendMessageDelayed(handler.obtainMessage(scrollMessage, view), 0);
    }
}
