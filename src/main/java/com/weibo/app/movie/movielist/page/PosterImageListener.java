package com.weibo.app.movie.movielist.page;

import android.os.Handler;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class PosterImageListener implements ImageListener {
	final MovieListItemFragment outer;

	boolean applied;

	boolean captureScheduled;

	PosterImageListener(MovieListItemFragment outer) {
		this.outer = outer;
		applied = false;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A poster that fails to load still lets a shared card be captured, without it.
		scheduleCapture();
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		// Responses without a bitmap are ignored. Immediate responses always apply; later ones
		// apply only until a blur succeeds.
		if (response.getBitmap() != null && (isImmediate || !applied)) {
			outer.backgroundView.setImageBitmap(response.getBitmap());
			outer.posterView.setImageBitmap(response.getBitmap());
			applied = MovieListItemFragment.applyBlurTo(outer, response.getBitmap());
			scheduleCapture();
		}
	}

	/**
	 * Shared cards expand the layout at 100 ms and capture at 2000 ms, once per listener.
	 */
	private void scheduleCapture() {
		if (outer.callback != null && !captureScheduled) {
			captureScheduled = true;
			Handler handler = new Handler();
			handler.postDelayed(new ExpandLayoutRunnable(this), 100);
			handler.postDelayed(new ShareCaptureRunnable(this), 2000);
		}
	}
}
