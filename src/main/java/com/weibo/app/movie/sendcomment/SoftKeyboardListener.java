/*
 * When the soft keyboard opens, hides the emotion panel unless inputMode is 3; closing the
 * keyboard does nothing.
 */
package com.weibo.app.movie.sendcomment;

import com.weibo.app.movie.emotion.EmotionPanelStateListener;

class SoftKeyboardListener implements EmotionPanelStateListener {
    final SendCommentActivity activity;

    SoftKeyboardListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        if (activity.inputMode != 3) {
            activity.bottomBarController.hideEmotionPanel();
        }
    }

    @Override
    public void onClose() {
    }
}
