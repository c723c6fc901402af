/*
 * Makes a view visible and slides it up into place over 300 ms, from 30 dp below to its layout
 * position, using a BounceEvaluator set to 150.
 */
package com.weibo.app.movie.sendcomment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.weibo.app.movie.activity.BounceEvaluator;
import com.weibo.app.movie.util.MovieUtils;

class SlideInAnimRunnable implements Runnable {
    final CommentShareActivity activity;
    final View view;

    SlideInAnimRunnable(CommentShareActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Visibility is set before the animation starts so the view is shown as it moves.
        this.view.setVisibility(View.VISIBLE);
        // translationY runs from 30 dp converted to pixels down to 0, its untranslated position.
        ValueAnimator anim = ObjectAnimator.ofFloat(this.view, "translationY", new float[] {MovieUtils.dipToPx(30.0F), 0});
        anim.setDuration(300);
        BounceEvaluator evaluator = new BounceEvaluator();
        evaluator.setBounce(150.0F);
        anim.setEvaluator(evaluator);
        anim.start();
    }
}
