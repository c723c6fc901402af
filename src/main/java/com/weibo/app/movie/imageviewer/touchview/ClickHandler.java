package com.weibo.app.movie.imageviewer.touchview;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so a pending delayed click does not keep it alive. A message arriving
 * after collection is dropped.
 */
class ClickHandler extends Handler {
    private final WeakReference<TouchImageView> viewRef;

    ClickHandler(TouchImageView paramTouchImageView) {
        this.viewRef = new WeakReference<TouchImageView>(paramTouchImageView);
    }

    public void handleMessage(Message paramMessage) {
        TouchImageView localTouchImageView = this.viewRef.get();
        if (localTouchImageView != null) {
            // performClick runs first and clickListener second, so both are notified once per tap.
            localTouchImageView.performClick();
            if (localTouchImageView.clickListener != null) {
                localTouchImageView.clickListener.onClick(localTouchImageView);
            }
        }
    }
}
