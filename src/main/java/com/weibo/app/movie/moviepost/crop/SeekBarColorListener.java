/*
 * Copies each animated integer from showIndicator's color animation into the indicator paint, then
 * calls postInvalidate so the seek bar redraws.
 */
package com.weibo.app.movie.moviepost.crop;

import com.nineoldandroids.animation.ValueAnimator;

class SeekBarColorListener implements ValueAnimator.AnimatorUpdateListener {
	final VerticalSeekBarNew owner;

	SeekBarColorListener(VerticalSeekBarNew owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int ndColor = (Integer) animation.getAnimatedValue();
		owner.indicatorStyle.indicatorPaint.setColor(ndColor);
		owner.postInvalidate();
	}
}
