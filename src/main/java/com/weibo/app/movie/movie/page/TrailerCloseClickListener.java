/*
 * Closes the trailer screen with a slide-out-to-the-right animation.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;
import com.weibo.app.movie.R;

/**
 * 关闭按钮监听
 * 
 */
class TrailerCloseClickListener implements View.OnClickListener {

	final MoviePageTrailerActivity activity;

	TrailerCloseClickListener(MoviePageTrailerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

	}

}
