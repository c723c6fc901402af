/*
 * Click handler for the emotion button; it forwards each click to the input controller's
 * toggleEmotionPanel and does nothing else.
 */
package com.weibo.app.movie.share;

import android.view.View;

class ToggleKeyboardClickListener implements View.OnClickListener {
	final ShareMovieReivewActivity activity;

	ToggleKeyboardClickListener(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.inputController.toggleEmotionPanel();
	}
}
