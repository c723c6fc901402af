/*
 * Handles each expand or collapse run of ExpandAnimation. At start it uses isShowingEllipsis to
 * set the start and end heights and the text to show. At end it removes the height cap and either
 * clears the flag or restores the collapsed text.
 */
package com.weibo.app.movie.view;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {

    final ExpandAnimation animation;
    final ExpandableTextHelper owner;

    ExpandAnimationListener(ExpandAnimation animation, ExpandableTextHelper helper) {
        this.animation = animation;
        owner = helper;
    }

    @Override
    public void onAnimationEnd(Animation animation2) {
        animation.owner.isAnimating = false;
        animation.owner.textView.setMaxHeight(Integer.MAX_VALUE);

        // If the ellipsis flag was set, the full text stays and the flag clears; otherwise
        // collapsedText goes back in and the flag is set.
        if(animation.owner.isShowingEllipsis) {
            animation.owner.isShowingEllipsis = false;
        } else {
            this.animation.owner.setTextWithSuffix("", animation.owner.collapsedText);
            animation.owner.isShowingEllipsis = true;
        }
        animation.owner.textView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        animation.owner.isAnimating = true;
        // With the collapsed text showing, its current height is stored as expandedHeight and the
        // full text is swapped in before growing toward collapsedHeight.
        if(animation.owner.isShowingEllipsis) {
            animation.owner.expandedHeight = animation.owner.textView.getHeight();
            animation.startHeight = animation.owner.expandedHeight;
            animation.endHeight = animation.owner.collapsedHeight;
            animation.owner.setTextWithSuffix("", animation.owner.expandedText);
        } else {
            animation.startHeight = animation.owner.collapsedHeight;
            animation.endHeight = animation.owner.expandedHeight;
        }
        // The cap is applied before the first frame so the view starts at startHeight.
        animation.owner.textView.setMaxHeight(animation.startHeight);
    }
}
