/*
 * Send button handler that asks ShareManager to run the comment submission, wrapped in a
 * SendRunnable, once the user is logged in.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

import com.weibo.app.movie.util.ShareManager;

class SendClickListener implements View.OnClickListener {
    final SendCommentActivity activity;

    SendClickListener(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareManager.runAfterLogin(activity.context, new SendRunnable(this));
    }
}
