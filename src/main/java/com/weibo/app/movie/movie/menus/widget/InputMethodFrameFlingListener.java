/*
 * Reads flings for an InputMethodFrameLayout against its thresholds: a downward fling hides the
 * keyboard and focuses the hidden field, an upward one is swallowed, and any other falls back to
 * the default result of false.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class InputMethodFrameFlingListener extends GestureDetector.SimpleOnGestureListener {

    final InputMethodFrameLayout layout;

    InputMethodFrameFlingListener(InputMethodFrameLayout layout){
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = true;
        // With a threshold of 96px, a drag from y 300 to y 450 that is fast enough takes this
        // branch.
        if(e2.getY() - e1.getY() > layout.downSwipeThreshold && velocityY > layout.minFlingVelocity){
            layout.hideKeyboard();
            layout.editText.requestFocus();
        } else if(e1.getY() - e2.getY() > layout.upSwipeThreshold && -velocityY > layout.minFlingVelocity){
            // consumed without further action
        } else {
            result = super.onFling(e1,e2,velocityX,velocityY);
        }
        return result;
    }

}
