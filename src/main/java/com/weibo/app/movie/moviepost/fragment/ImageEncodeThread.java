package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.weibo.app.movie.moviepost.utils.BitmapUtils;

/**
 * Saves the bitmap to a file off the main thread and passes the resulting path to the callback.
 */
class ImageEncodeThread extends Thread {

    private final PostBottomFragment fragment;
    private final Bitmap bitmap;
    private final ResultCallback callback;

    ImageEncodeThread(PostBottomFragment fragment, Bitmap bitmap, ResultCallback callback) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    public void run() {
        super.run();
        // Starts empty, so a failed save reaches the callback as "", which PostSendCallback treats
        // as failure.
        String imageUrl = "";
        try {
            imageUrl = BitmapUtils.saveBitmapToFile(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reports an empty or null result when encoding failed. The callback touches views and
            // shows a toast, so it runs on the main thread.
            if (callback != null) {
                final String result = imageUrl;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }
    }
}
