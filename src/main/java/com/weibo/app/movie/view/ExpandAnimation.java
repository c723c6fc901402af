/*
 * Animates the helper TextView's max height from startHeight to endHeight; its
 * ExpandAnimationListener sets both heights when the animation starts.
 */
package com.weibo.app.movie.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public class ExpandAnimation extends Animation {

    final ExpandableTextHelper owner;

    int startHeight = 0;
    int endHeight = 0;

    public ExpandAnimation(ExpandableTextHelper helper, TextView view, int duration) {
        super();
        owner = helper;
        setDuration(duration);
        setAnimationListener(new ExpandAnimationListener(this, helper));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The last frame is skipped because the listener lifts the height cap when the animation
        // ends.
        if (interpolatedTime < 1.0f) {
            // Linear blend of the two heights: 300 to 120 at 0.5 gives 210.
            int newHeight = (int)((endHeight - startHeight) * interpolatedTime) + startHeight;
            owner.textView.setMaxHeight(newHeight);
            owner.textView.requestLayout();
        }
    }

}
