/*
 * Gives empty repeat and start callbacks, so subclasses implement only onAnimationEnd.
 */
package com.weibo.app.movie.movie.page;

import android.view.animation.Animation;

public abstract class ExtendsAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
