package com.weibo.app.movie.moviepost.crop;

import android.graphics.Bitmap;

/**
 * Told when a bitmap is no longer shown and may be freed.
 */
interface BitmapCallback {
    void recycleBitmap(Bitmap bitmap);
}
