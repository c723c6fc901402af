/*
 * Applies hideIndicator's 1-to-0 alpha animation to the seek bar. The line paint gets alpha times
 * 255 and the view alpha stops at 0.3, so it never disappears.
 */
package com.weibo.app.movie.moviepost.crop;

import com.nineoldandroids.animation.ValueAnimator;

class SeekBarFadeListener implements ValueAnimator.AnimatorUpdateListener {
	final VerticalSeekBarNew owner;

	SeekBarFadeListener(VerticalSeekBarNew owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float alpha = (Float) animation.getAnimatedValue();
		owner.linePaint.setAlpha((int) (255 * alpha));
		owner.setAlpha(Math.max(0.3f, alpha));
	}
}
