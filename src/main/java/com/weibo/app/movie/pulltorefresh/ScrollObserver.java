/*
 * Receives every scroll callback's position and counts, relayed by ListScrollListener.
 */
package com.weibo.app.movie.pulltorefresh;

import android.widget.AbsListView;

public interface ScrollObserver
{

    public abstract void onScrolled(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
