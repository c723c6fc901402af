/*
 * Bound to the emotion button in initEmotionViews; each click toggles the emotion panel through
 * the bottom bar controller.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    SendButtonClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomBarController.toggleEmotionPanel();
    }
}
