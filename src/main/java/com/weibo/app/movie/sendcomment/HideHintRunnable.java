/*
 * Last step of the hint sequence: FadeHintRunnable posts it after its fade, and it removes the
 * hint text from layout, printing any exception rather than throwing.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class HideHintRunnable implements Runnable {
    final SendCommentActivity activity;
    
    HideHintRunnable(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            activity.hintText.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
