/*
 * Background task that makes sure an image is in the disk cache, using the inherited download
 * method when it is missing, and then decodes the cached file into a bitmap. A caught failure
 * leaves the bitmap null, and the result is then posted to the handler thread for CallbackPoster.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;

import com.weibo.app.movie.sendcomment.PhotoItem;

import java.io.File;
import java.io.IOException;

class BitmapLoader extends GifDownloader {
    final ImageLoaderManager downloader;
    Bitmap bitmap = null;
    final BitmapCallback callback2;

    public BitmapLoader(ImageLoaderManager imageLoaderDownloader, String url, BitmapCallback bitmapCallback) {
        super(imageLoaderDownloader, url, null);
        this.downloader = imageLoaderDownloader;
        this.callback2 = bitmapCallback;
    }

    @Override
    public void run() {
        try {
            File file = this.downloader.fileCache.get(this.url);
            if (file == null || !file.exists()) {
                if (this.download()) {
                    // The cache is read again because download stores the file but returns only a
                    // success flag.
                    file = this.downloader.fileCache.get(this.url);
                }
            }

            if (file != null && file.exists()) {
                this.bitmap = PhotoItem.loadBitmap(file.getAbsolutePath(), 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError outofMemoryError) {
            outofMemoryError.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        this.postResult();
    }

    /**
     * Overridden because the parent was given a null FileCallback; this routes the result to
     * callback2 instead.
     */
    @Override
    void postResult() {
        this.downloader.mainHandler.post(new CallbackPoster(this));
    }
}
