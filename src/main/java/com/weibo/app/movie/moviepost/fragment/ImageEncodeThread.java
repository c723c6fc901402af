package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Bitmap;
import android.os.Looper;

import com.weibo.app.movie.moviepost.utils.BitmapUtils;
import com.weibo.app.movie.util.MovieUtils;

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
            // This worker thread gets its own Looper before the toast call, because it has none by
            // default.
            Looper.prepare();
            MovieUtils.showToast("发送失败！");
            Looper.loop();
        } finally {
            // Reports an empty result when encoding failed
            if (callback != null) {
                callback.onResult(imageUrl);
            }
        }
    }
}
