/*
 * Timer task whose run sends message 0 to the view's click handler, firing the delayed single-tap
 * click.
 */
package com.weibo.app.movie.imageviewer.touchview;

import java.util.TimerTask;

class TapTimeoutTask extends TimerTask {
    final TouchImageView touchImageView;

    TapTimeoutTask(TouchImageView touchImageView) {
        this.touchImageView = touchImageView;
    }

    public void run() {
        this.touchImageView.clickHandler.sendEmptyMessage(0);
    }
}
