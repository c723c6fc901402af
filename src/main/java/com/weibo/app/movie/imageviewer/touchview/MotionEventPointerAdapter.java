/*
 * Reads X and Y coordinates by pointer index straight from the wrapped MotionEvent, so each touch
 * point of a multi-touch gesture can be read.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.view.MotionEvent;

public class MotionEventPointerAdapter extends MotionEventBase {
    protected MotionEventPointerAdapter(MotionEvent ev) {
        super(ev);
    }

    @Override
    public float getX(int index) {
        return event.getX(index);
    }

    @Override
    public float getY(int index) {
        return event.getY(index);
    }
}
