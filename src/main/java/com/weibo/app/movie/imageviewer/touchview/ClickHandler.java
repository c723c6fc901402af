/*
 * Handler that turns a message into a click on a TouchImageView. It holds the view weakly, so a
 * pending message does not keep the view alive. If the view is gone, nothing happens.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ClickHandler extends Handler {
    private final WeakReference<TouchImageView> viewRef;

    ClickHandler(TouchImageView view) {
        this.viewRef = new WeakReference<TouchImageView>(view);
    }

    public void handleMessage(Message msg) {
        TouchImageView view = this.viewRef.get();
        if (view != null) {
            // Both performClick and the stored clickListener run, one after the other.
            view.performClick();
            if (view.clickListener != null) {
                view.clickListener.onClick(view);
            }
        }
    }
}
