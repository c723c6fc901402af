/*
 * Callback that, for the expected URL, loads a downloaded file into the web view, records it as a
 * .gif file source, and notifies the loaded listener if one is set.
 */
package com.weibo.app.movie.imageviewer.touchview;

import com.weibo.app.movie.imageviewer.gallerywidget.FileImageSource;

import java.io.File;

class GifDownloadListener
        implements FileCallback {
    final UrlTouchImageView imageView;
    final String url;

    GifDownloadListener(UrlTouchImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    public void onFileLoaded(String url, File file) {
        // A missing, zero-length or null file, or another URL, is dropped with no UI change.
        if (this.url.equals(url) && (file != null) && file.exists() && (file.length() > 0L)) {
            this.imageView.webView.loadImage(file.getAbsolutePath());
            this.imageView.imageInfo = new FileImageSource(file, this.url, ".gif");
            if (this.imageView.loadedListener != null)
                this.imageView.loadedListener.onImageLoaded(this.imageView.imageInfo);
        }
    }
}
