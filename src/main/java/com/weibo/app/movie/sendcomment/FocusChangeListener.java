package com.weibo.app.movie.sendcomment;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final SendCommentActivity activity;

    FocusChangeListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * While this view has focus, titleEdit is the target and the emotion button is hidden. Losing
     * focus makes commentEdit the target again. The counter always follows the target.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.activeEditView = activity.titleEdit;
            activity.bottomBarController.switchToKeyboard();
            activity.emotionButton.setVisibility(View.INVISIBLE);
        } else {
            activity.emotionButton.setVisibility(View.VISIBLE);
            activity.activeEditView = activity.commentEdit;
        }
        activity.updateCounters(activity.activeEditView);
    }
}
