package com.weibo.app.movie.pulltorefresh;

/**
 * Which end of the list a pull refreshes: the top (pull down) or the bottom (pull up).
 */
public enum PullToRefreshMode
{
    PULL_DOWN_TO_REFRESH,
    PULL_UP_TO_REFRESH
}
