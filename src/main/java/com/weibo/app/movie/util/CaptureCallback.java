package com.weibo.app.movie.util;

import android.graphics.Bitmap;

/**
 * Receives the snapshot WebViewCapturer took of a page, and the file it was saved to.
 */
public interface CaptureCallback {
    void onCaptured(Bitmap bitmap, String localPath);
}
