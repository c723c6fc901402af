/*
 * Background task that fills the fragment's local picture list, then posts the position to the
 * fragment's handler as the message code.
 */
package com.weibo.app.movie.moviepost.fragment;

class LoadPicsRunnable implements Runnable {

    private final PostImageFragment fragment;
    private final int position;

    LoadPicsRunnable(PostImageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void run() {
        fragment.queryLocalImages();
        fragment.handler.sendEmptyMessage(position);
    }
}
