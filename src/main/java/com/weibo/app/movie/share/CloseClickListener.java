/*
 * Handles the cancel button: if the input controller reports a nonzero state it resets the emotion
 * panel first, then finishes the screen with a slide-out-right exit animation.
 */
package com.weibo.app.movie.share;

import android.view.View;

import com.weibo.app.movie.R;

class CloseClickListener implements View.OnClickListener {
	final ShareMovieReivewActivity activity;

	CloseClickListener(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.inputController != null) {
			byte state = activity.inputController.getState();
			if (state != 0) {
				activity.inputController.resetEmotionPanel();
			}
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.nothing,
				R.anim.push_right_out);
	}
}
