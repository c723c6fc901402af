/*
 * Scroll listener for PullToRefreshListView that records the first visible position on the
 * wrapper, then forwards each callback to its scrollObserver and its externalScrollListener,
 * skipping whichever is null.
 */
package com.weibo.app.movie.pulltorefresh;

import android.widget.AbsListView;

class ListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final PullToRefreshListView listView;

    ListScrollListener(PullToRefreshListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        if(listView.externalScrollListener != null)
            listView.externalScrollListener.onScrollStateChanged(absListView, scrollState);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Stored first so PullTouchListener, which only starts a pull when this is 0, sees the
        // current position.
        listView.firstVisibleItem = firstVisibleItem;
        if(listView.scrollObserver != null)
            listView.scrollObserver.onScrolled(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        if(listView.externalScrollListener != null)
            listView.externalScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
