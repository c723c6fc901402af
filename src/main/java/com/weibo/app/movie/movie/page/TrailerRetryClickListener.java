/*
 * Retries the trailer request for the stored filmId. loadTrailers hides the empty view again
 * before sending.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

/**
 * 加载失败后，重新请求
 * 
 */
class TrailerRetryClickListener implements View.OnClickListener {

	final MoviePageTrailerActivity activity;

	TrailerRetryClickListener(MoviePageTrailerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadTrailers(activity.filmId);
	}

}
