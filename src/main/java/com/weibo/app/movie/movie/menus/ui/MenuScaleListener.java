/*
 * Animator update callback that applies the current animated value as both X and Y scale of
 * MovieMenuActivity's dragView, so the view resizes uniformly.
 */
package com.weibo.app.movie.movie.menus.ui;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class MenuScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final MovieMenuActivity activity;

    MenuScaleListener(MovieMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The null check lets the animation keep running after dragView is cleared, without
        // touching a missing view.
        if (activity.dragView != null) {
            // The animator must produce Float values, or this cast throws.
            float s = (Float) animation.getAnimatedValue();
            ViewHelper.setScaleX(activity.dragView, s);
            ViewHelper.setScaleY(activity.dragView, s);
        }
    }
}
