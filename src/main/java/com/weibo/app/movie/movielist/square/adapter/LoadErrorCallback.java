/*
 * Single-method callback that delivers an int count through onError.
 */
package com.weibo.app.movie.movielist.square.adapter;

public interface LoadErrorCallback {
    public void onError(int total);
}
