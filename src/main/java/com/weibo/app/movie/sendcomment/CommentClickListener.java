/*
 * Click handler for the comment field that switches the bottom bar controller to keyboard input
 * before refreshing the counters.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    CommentClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the counter for commentEdit but leaves activeEditView unchanged.
     */
    @Override
    public void onClick(View v) {
        activity.bottomBarController.switchToKeyboard();
        activity.updateCounters(activity.commentEdit);
    }
}
