/*
 * Applies each animated alpha from showIndicator's 0-to-1 animation to the seek bar. The line
 * paint gets alpha times 255, and the view alpha is floored at 0.3 so it never vanishes.
 */
package com.weibo.app.movie.moviepost.crop;

import com.nineoldandroids.animation.ValueAnimator;

class SeekBarAlphaListener implements ValueAnimator.AnimatorUpdateListener {
	final VerticalSeekBarNew owner;

	SeekBarAlphaListener(VerticalSeekBarNew owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float alpha = (Float) animation.getAnimatedValue();
		owner.linePaint.setAlpha((int) (255 * alpha));
		owner.setAlpha(Math.max(0.3f, alpha));
	}
}
