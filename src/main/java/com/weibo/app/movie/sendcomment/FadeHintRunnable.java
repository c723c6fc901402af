/*
 * Fades the activity's hint text from full to one-tenth opacity over 500 ms. It then posts
 * HideHintRunnable on uiHandler with the same 500 ms delay, which removes the hint once the fade
 * has run.
 */
package com.weibo.app.movie.sendcomment;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeHintRunnable implements Runnable {
    final SendCommentActivity activity;
    
    FadeHintRunnable(SendCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            Animation scaleAnim = new AlphaAnimation(1.0f, 0.1f);
            scaleAnim.setDuration(500);
            activity.hintText.startAnimation(scaleAnim);
            activity.uiHandler.postDelayed(activity.hideHintRunnable, 500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
