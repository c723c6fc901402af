package com.weibo.app.movie.pulltorefresh;

/**
 * Called when a pull is released past the threshold.
 */
public interface OnRefreshListener
{

    public abstract void onRefresh();
}
