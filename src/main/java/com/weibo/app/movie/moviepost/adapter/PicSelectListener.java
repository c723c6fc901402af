/*
 * Callback that receives the absolute path of a local picture the user picked.
 */
package com.weibo.app.movie.moviepost.adapter;

public interface PicSelectListener {
    public void onPicSelected(String picUrl);
}
