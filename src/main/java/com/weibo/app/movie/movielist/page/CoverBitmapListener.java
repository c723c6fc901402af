/*
 * Applies cover image responses to the cover's blurred background. applied keeps the result of the
 * last attempt, so later responses stop once a blur succeeds.
 */
package com.weibo.app.movie.movielist.page;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class CoverBitmapListener implements ImageListener {
	final MovieListCoverFragment cover;

	boolean applied;

	CoverBitmapListener(MovieListCoverFragment cover) {
		this.cover = cover;
		applied = false;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		// Immediate (cached) responses are always tried, even after an earlier success.
		if (isImmediate || !applied) {
			applied = cover.applyBlurredBackground(response.getBitmap());
		}
	}
}
