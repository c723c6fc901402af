/*
 * Callback told whether a load succeeded, along with the latest count.
 */
package com.weibo.app.movie.movie.menus.adapter;

public interface LoadStateListener {
    void onLoadStateChanged(boolean hasLoadSucceed, int latestCount);
}
