/*
 * Callbacks marking the start and the end of a load.
 */
package com.weibo.app.movie.movielist.square.view;

/**
 * 加载状态监听
 */
public interface LoadStateListener {
    void onLoadStart();
    void onLoadFinish();
}
