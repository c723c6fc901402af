/*
 * Tapping the edit text asks the input controller to hide the emotion panel; nothing else happens
 * here.
 */
package com.weibo.app.movie.share;

import android.view.View;

class OpenEmotionClickListener implements View.OnClickListener {
	final ShareMovieReivewActivity activity;

	OpenEmotionClickListener(ShareMovieReivewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.inputController.hideEmotionPanel();
	}
}
