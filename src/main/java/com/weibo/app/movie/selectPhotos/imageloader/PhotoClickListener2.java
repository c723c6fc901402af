/*
 * Opens the image viewer when a photo is tapped, passing the adapter's selected URLs and the
 * position of this listener's URL in the adapter's full URL list.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.view.View;

class PhotoClickListener2 implements View.OnClickListener {
    final NetworkPhotoAdapter adapter;
    final String url;

    PhotoClickListener2(NetworkPhotoAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(final View v) {
        final int pos = adapter.urls.indexOf(url);
        adapter.listener.openViewer(adapter.selectedUrls, pos);
    }
}
