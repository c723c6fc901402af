/*
 * Opens the share composer for a feedback post. It passes an empty mid, the SETTING_FEEDBACK share
 * type and a preset prompt as extras, and starts the composer in a new task from the activity's
 * context.
 */
package com.weibo.app.movie.settings;

import android.content.Intent;

import com.weibo.app.movie.share.ShareMovieReivewActivity;

class ShareFeedbackRunnable implements Runnable {
    final SettingsActivity activity;

    ShareFeedbackRunnable(SettingsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent = new Intent(activity.context, ShareMovieReivewActivity.class);
        intent.putExtra("mid", "");
        intent.putExtra("sharetype", "SETTING_FEEDBACK");
        intent.putExtra("prompttext", "@示例账号 #示例账号客户端意见反馈#");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.context.startActivity(intent);
    }
}
