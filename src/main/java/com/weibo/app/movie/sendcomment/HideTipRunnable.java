/*
 * Removes the tip text from layout; FadeTipRunnable posts it once the tip's 1000 ms fade is over.
 */
package com.weibo.app.movie.sendcomment;

import android.view.View;

class HideTipRunnable implements Runnable {
    final SendCommentActivity activity;
    
    HideTipRunnable(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.tipText.setVisibility(View.GONE);
    }
}
