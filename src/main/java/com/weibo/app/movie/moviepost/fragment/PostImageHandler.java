/*
 * Runs on the main thread once the local image query is done and gives the loaded list to the grid
 * adapter; the message code is not read.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.os.Handler;
import android.os.Message;

class PostImageHandler extends Handler {

    private final PostImageFragment fragment;

    PostImageHandler(PostImageFragment fragment){
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        fragment.photoAdapter.setPicInfos(fragment.localPics, false);
        fragment.photoAdapter.notifyDataSetChanged();

    }
}
