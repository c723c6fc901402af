package com.weibo.app.movie.moviepost.crop;

import android.os.Handler;
import android.os.Message;

/**
 * Message 10 (sent 1.5 s after the finger left the scale slider) hides its indicator.
 */
class ProgressHandler extends Handler {
    private final PostTopProgressLayout layout;

    ProgressHandler(PostTopProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            layout.seekBar.hideIndicator();
        }
    }
}
