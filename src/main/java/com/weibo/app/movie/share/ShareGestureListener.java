/*
 * Gesture handling for the review editor. A tap focuses the editor with the cursor at the end, or,
 * if the editor is already focused, swaps the emotion panel back for the keyboard; a vertical
 * fling hides the keyboard.
 */
package com.weibo.app.movie.share;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ShareGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ShareMovieReivewActivity activity;
    
    ShareGestureListener(final ShareMovieReivewActivity inActivity) {
        activity = inActivity;
    }
    
    public boolean onSingleTapUp(MotionEvent ev) {
        if (!activity.editView.isFocused()) {
            activity.editView.requestFocus();
            activity.editView.setSelection(activity.editView.getText().length());
        } else {
            activity.inputController.hideEmotionPanel();
        }
        return true;
    }
    
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
        float velocityY) {
        // Both conditions are needed: more than 5 px of vertical travel and more than 100 px/s of
        // vertical speed. For example, 40 px at 80 px/s returns false.
        if (Math.abs(e1.getY() - e2.getY()) > 5 && Math.abs(velocityY) > 100) {
            activity.toggleKeyboard(false);
            return true;
        }
        return false;
    }
}
