/*
 * Fades the tip text to one-tenth opacity over 1000 ms, then posts HideTipRunnable on uiHandler
 * with the same delay, which sets the tip text GONE.
 */
package com.weibo.app.movie.sendcomment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeTipRunnable implements Runnable {
    final SendCommentActivity activity;
    
    FadeTipRunnable(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Animation scaleAnim = new AlphaAnimation(1.0f, 0.1f);
        scaleAnim.setDuration(1000);
        activity.tipText.startAnimation(scaleAnim);
        activity.uiHandler.postDelayed(activity.hideTipRunnable, 1000);
    }
}
