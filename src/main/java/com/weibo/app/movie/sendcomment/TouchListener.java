/*
 * Touch handler that calls hidePanel on the bottom bar controller for each move event. It returns
 * false so the view still handles the touch as usual.
 */
package com.weibo.app.movie.sendcomment;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final SendCommentActivity activity;

    TouchListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                activity.bottomBarController.hidePanel();
                break;
        }
        return false;
    }
}
