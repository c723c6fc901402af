/*
 * Scroll listener for the rank list that hands each header-position check to RankScrollHandler.
 */
package com.weibo.app.movie.movielist.square;

import android.os.Handler;
import android.widget.AbsListView;

class RankScrollListener implements AbsListView.OnScrollListener {

    final MovieListSquareRankActivity activity;
    int                            messageWhat;
    /**
     * Built in the constructor with Handler's no-argument form, so it is bound to the Looper of
     * the thread that creates this listener.
     */
    Handler                        scrollHandler;
    private int                    offset = 0;

    RankScrollListener(MovieListSquareRankActivity activity) {
        // Message id used to post scroll updates to the handler
        this.messageWhat = -9983761;
        this.activity = activity;
        this.scrollHandler = new RankScrollHandler(this);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A zero delay still queues the check to run after the current scroll callback returns;
        // the list view rides along as the message object.
        this.scrollHandler.sendMessageDelayed(this.scrollHandler.obtainMessage(this.messageWhat, absListView), 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
