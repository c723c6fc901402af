/*
 * Sets a downloaded icon as the left compound drawable of a title view. The icon goes through
 * MovieUtils.bitmapToDrawable with size 18. Load errors are ignored, so the old drawable stays.
 */
package com.weibo.app.movie.movielist.page;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.weibo.app.movie.util.MovieUtils;

class TitleIconListener implements ImageListener {
	final TextView titleView;

	final MovieListCoverFragment cover;

	TitleIconListener(MovieListCoverFragment cover, TextView view) {
		this.cover = cover;
		titleView = view;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		// Volley also calls this for its immediate response, whose bitmap is null when the image
		// isn't cached, so bitmapToDrawable receives null then.
		Drawable d = MovieUtils
				.bitmapToDrawable(response.getBitmap(), 18);
		titleView.setCompoundDrawables(d, null, null, null);
	}
}
