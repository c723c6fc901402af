/*
 * Runs on the manager's handler thread and passes the loader's URL and bitmap, possibly null, to
 * its callback.
 */
package com.weibo.app.movie.imageviewer.touchview;

class CallbackPoster implements Runnable {
    final BitmapLoader task;

    CallbackPoster(BitmapLoader bitmapLoader) {
        this.task = bitmapLoader;
    }

    @Override
    public void run() {
        this.task.callback2.onBitmapLoaded(this.task.url, this.task.bitmap);
    }
}
