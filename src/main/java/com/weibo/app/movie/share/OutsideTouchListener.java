/*
 * Closes the share popup when a touch lands outside its window, and consumes every touch event on
 * the content view, whatever its action.
 */
package com.weibo.app.movie.share;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final SharePopupWindow popup;
    
    OutsideTouchListener(final SharePopupWindow inPopup) {
        popup = inPopup;
    }
    
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
        }
        return true;
    }
}
