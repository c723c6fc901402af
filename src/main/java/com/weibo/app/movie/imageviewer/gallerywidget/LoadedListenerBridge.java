/*
 * Relays image-loaded events from a page view to the adapter's listener. The adapter's field is
 * read on each event, so a later replacement takes effect.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import com.weibo.app.movie.imageviewer.touchview.ImageLoadedListener;

class LoadedListenerBridge implements ImageLoadedListener {
    final ImagePagerAdapter2 adapter;

    LoadedListenerBridge(ImagePagerAdapter2 imagePagerAdapter) {
        this.adapter = imagePagerAdapter;
    }

    @Override
    public void onImageLoaded(ImageSource imageInfo) {
        adapter.imageLoadedListener.onImageLoaded(imageInfo);
    }
}
