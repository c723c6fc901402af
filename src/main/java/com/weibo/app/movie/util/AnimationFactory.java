package com.weibo.app.movie.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The like button's tap animation: the view grows by a third and springs back.
 */
public class AnimationFactory {

    public static Animation create() {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }
}
