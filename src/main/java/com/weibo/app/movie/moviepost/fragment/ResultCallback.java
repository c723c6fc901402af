/*
 * Receives one string result; ImageEncodeThread passes an empty one when saving fails.
 */
package com.weibo.app.movie.moviepost.fragment;

public interface ResultCallback {

    void onResult(String r);
}
