/*
 * Starts saving the current image only when one is available. It disables the post button before
 * handing the source, save handler and activity to a new ImageSaver.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener {
    final ImageViewerActivity activity;

    SendButtonClickListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentSource != null && activity.currentSource.isAvailable()) {
            activity.postButton.setEnabled(false);
            new ImageSaver(activity.currentSource, activity.saveHandler, activity);
        }
    }
}
