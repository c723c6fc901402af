/*
 * Fling rules for InputMethodLayout: enough distance and speed downward hides the keyboard and
 * focuses the hidden field, upward is consumed silently, and everything else uses the default
 * result.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class InputMethodLayoutFlingListener extends GestureDetector.SimpleOnGestureListener {

    final InputMethodLayout layout;

    InputMethodLayoutFlingListener(InputMethodLayout layout){
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Starts as true so that both recognised directions report the fling as consumed to the
        // layout's dispatchTouchEvent.
        boolean result = true;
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
