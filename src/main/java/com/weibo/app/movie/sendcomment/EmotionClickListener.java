/*
 * Click handler that only asks the activity's bottom bar controller to switch to keyboard input.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class EmotionClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    EmotionClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomBarController.switchToKeyboard();
    }
}
