/*
 * Opens a preview of the adapter's whole photo list starting at this path's position, found with
 * indexOf, which gives -1 when absent.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final LocalPhotoAdapter adapter;

    final String path;

    PhotoClickListener(LocalPhotoAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View arg0) {
        int position = adapter.photos.indexOf(path);
        adapter.listener.openPreview(adapter.folderPath, adapter.photos, position);
    }
}
