/*
 * Reacts to keyboard size changes by reapplying the current input mode through the bottom bar
 * controller and then adjusting the scroll margin.
 */
package com.weibo.app.movie.sendcomment;

import com.weibo.app.movie.emotion.KeyboardChangeListener;

class EmotionPanelListener implements KeyboardChangeListener {
    final SendCommentActivity activity;

    EmotionPanelListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChanged(int x, int y, int oldx, int oldy) {
        // A change whose old height is 0 is ignored. Otherwise, mode 1 reshows the panel, mode 3
        // switches to the keyboard again, and mode 0 only adjusts the margin.
        if (oldy != 0) {
            if (activity.inputMode == 1) {
                activity.bottomBarController.showEmotionPanel();
            } else if (activity.inputMode == 3) {
                activity.bottomBarController.switchToKeyboard();
            }
            activity.adjustScrollMargin();
        }
    }
}
