/*
 * Opens the full-screen image viewer when a PhotoGalleryAdapter thumbnail is tapped. It starts at
 * the tapped position in the adapter's full-size URL list and passes the film title and photo
 * count.
 */
package com.weibo.app.movie.movie.adapter;

import android.app.Activity;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;

class PhotoClickListener implements View.OnClickListener{
    final PhotoGalleryAdapter adapter;
    final int position;
    PhotoClickListener(PhotoGalleryAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        ImageViewerLauncher launcher = new ImageViewerLauncher(adapter.context, adapter.photoUrls,  position);
        launcher.setFilmInfo(adapter.title, adapter.photoUrls.size(), false);
        launcher.launch();
        ((Activity)adapter.context).overridePendingTransition(R.anim.common_pull_in_right, R.anim.common_pull_out_left);

    }
}
