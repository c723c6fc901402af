/*
 * Callback that puts a loaded bitmap into a UrlTouchImageView. It acts only when the reported URL
 * equals the one it was built with, so results for any other URL are ignored.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;
import android.view.View;

import com.weibo.app.movie.imageviewer.gallerywidget.BitmapImageSource;

class BitmapLoadListener implements BitmapCallback {
    final UrlTouchImageView imageView;
    final String url;

    BitmapLoadListener(UrlTouchImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    public void onBitmapLoaded(String url, Bitmap bitmap) {
        if (this.url.equals(url)) {
            // A null bitmap skips the placeholder, image and source updates and only calls
            // showImage(false).
            if (bitmap != null) {
                this.imageView.placeholderView.setVisibility(View.INVISIBLE);
                this.imageView.touchImageView.setImageBitmap(bitmap);
                this.imageView.imageInfo = new BitmapImageSource(bitmap, this.url);
                this.imageView.showImage(false);
            } else
                this.imageView.showImage(false);
        }
    }
}
