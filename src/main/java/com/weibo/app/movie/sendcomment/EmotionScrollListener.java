/*
 * Reacts to layout changes reported by the keyboard listener by adjusting the activity's bottom
 * bar or soft input, chosen by inputMode and by whether photos are attached.
 */
package com.weibo.app.movie.sendcomment;

import com.weibo.app.movie.emotion.KeyboardChangeListener;

class EmotionScrollListener implements KeyboardChangeListener {
    final SendCommentActivity activity;

    EmotionScrollListener(SendCommentActivity sendCommentActivity) {
        activity = sendCommentActivity;
    }

    @Override
    public void onKeyboardChanged(int l, int t, int r, int b) {
        // A zero bottom is ignored outright.
        if (b == 0) {
            return;
        }
        if (t < b) {
            // Only inputMode 1 and 3 act here; other modes leave the bar unchanged.
            if (activity.inputMode == 1) {
                activity.bottomBarController.hideEmotionPanel();
            } else if (activity.inputMode == 3) {
                activity.bottomBarController.switchToKeyboard();
            }
        } else if (activity.photoAdapter.getCount() > 0) {
            activity.toggleSoftInput(false);
        }
    }
}
