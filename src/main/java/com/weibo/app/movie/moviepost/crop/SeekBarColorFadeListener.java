/*
 * Copies each animated integer from hideIndicator's color animation into the indicator paint and
 * calls postInvalidate, which requests a redraw from any thread.
 */
package com.weibo.app.movie.moviepost.crop;

import com.nineoldandroids.animation.ValueAnimator;

class SeekBarColorFadeListener implements ValueAnimator.AnimatorUpdateListener {
	final VerticalSeekBarNew owner;

	SeekBarColorFadeListener(VerticalSeekBarNew owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int colorCache = (Integer) animation.getAnimatedValue();
		owner.indicatorStyle.indicatorPaint.setColor(colorCache);
		owner.postInvalidate();
	}
}
