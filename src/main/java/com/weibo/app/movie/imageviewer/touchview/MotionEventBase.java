package com.weibo.app.movie.imageviewer.touchview;

import android.view.MotionEvent;

/**
 * A touch event as the touch listener reads it; the base knows one pointer, the adapter from wrap
 * reads every pointer.
 */
public class MotionEventBase {
    protected MotionEvent event;

    protected MotionEventBase(MotionEvent event) {
        this.event = event;
    }

    public static MotionEventBase wrap(MotionEvent event) {
        return new MotionEventPointerAdapter(event);
    }

    public int getAction() {
        return event.getAction();
    }

    public float getX() {
        return event.getX();
    }

    public float getY() {
        return event.getY();
    }

    public float getX(int index) {
        return getX();
    }

    public float getY(int index) {
        return getY();
    }
}
