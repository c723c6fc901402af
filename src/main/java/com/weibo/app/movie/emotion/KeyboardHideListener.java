package com.weibo.app.movie.emotion;

import android.content.Intent;

import com.weibo.app.movie.AppConfig;

/**
 * Keyboard state change listener, triggered every time when keyboard's
 * visibility changes on the screen.
 */
class KeyboardHideListener implements KeyboardChangeListener {
    final EmotionTestActivity activity;

    KeyboardHideListener(EmotionTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChanged(int l, int t, int r, int b) {
        // Fires only when b is nonzero and t exceeds b by more than 200. Without an access token,
        // pending text or a pending panel, the activity finishes and returns the text.
        if (b != 0 && t - b > 200) {
            if (activity.pendingMode != 1 && !AppConfig.hasAccessToken()
                    && !activity.hasPendingText) {
                Intent data = new Intent();
                data.putExtra("unSendComment", activity.editView.getText().toString());
                activity.setResult(0, data);
                activity.finish();
            }
        }

        // mode 1: emotion panel shown instead of the keyboard
        if (activity.pendingMode == 1) {
            // Runs on every change, so the panel follows pendingMode even right after finish was
            // called.
            activity.emotionController.openPanel();
        } else {
            activity.emotionController.closePanel();
        }
    }
}
