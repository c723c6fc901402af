/*
 * Switches the bottom bar to keyboard input whenever the watched view gains focus.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class FocusChangeListener2 implements View.OnFocusChangeListener {
    final SendCommentActivity activity;

    FocusChangeListener2(SendCommentActivity sendCommentActivity) {
        activity = sendCommentActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing, so the bar keeps its current mode.
        if (hasFocus) {
            activity.bottomBarController.switchToKeyboard();
        }
    }
}
