/*
 * Passes any item click in the gallery to the activity's exitOrReturn, ignoring which view or item
 * was clicked.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.view.View;

class ImageClickForwarder implements ItemClickListener {
    final ImageViewerActivity activity;

    ImageClickForwarder(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public void onItemClick(View view, int item) {
        activity.exitOrReturn();
    }
}
