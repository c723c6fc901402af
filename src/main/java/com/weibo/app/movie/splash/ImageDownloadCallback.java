/*
 * Callback whose two overridden methods both send empty message 101 to the given handler, so the
 * receiver sees the same message for either call. A null handler makes it do nothing.
 */
package com.weibo.app.movie.splash;

import android.os.Handler;

import java.io.File;

final class ImageDownloadCallback extends com.a.a.d.a.d<File> {
    final Handler handler;

    ImageDownloadCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void a(com.a.a.d.h<File> response) {
        if (handler != null) {
            handler.sendEmptyMessage(101);
        }
    }

    @Override
    public void a(com.a.a.c.b error, String content) {
        if (handler != null) {
            handler.sendEmptyMessage(101);
        }
    }
}
