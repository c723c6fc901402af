/*
 * Receives a requested image URL with its decoded bitmap, or null.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(String iamgeUrl, Bitmap bitmap);
}
