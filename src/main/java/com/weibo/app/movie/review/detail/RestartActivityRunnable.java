/*
 * Starts MovieReviewDetailActivity again from the application context, using the current intent
 * and its extras. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a non-activity
 * context.
 */
package com.weibo.app.movie.review.detail;

import android.content.Intent;

class RestartActivityRunnable implements Runnable {
    final MovieReviewDetailActivity activity;

    RestartActivityRunnable(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = this.activity.getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(this.activity.getApplicationContext(), MovieReviewDetailActivity.class);
        this.activity.getApplicationContext().startActivity(intent);
    }
}
