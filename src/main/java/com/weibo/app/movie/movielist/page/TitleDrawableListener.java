package com.weibo.app.movie.movielist.page;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.weibo.app.movie.util.MovieUtils;

class TitleDrawableListener implements ImageListener {
	final TextView titleView;

	final MovieListCoverFragment cover;

	TitleDrawableListener(MovieListCoverFragment cover, TextView titleView) {
		this.cover = cover;
		this.titleView = titleView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		// Puts an icon of size 18 left of the title with 8dp padding. setCompoundDrawables uses
		// the drawable's existing bounds, so bitmapToDrawable must have set them.
		Drawable d = MovieUtils.bitmapToDrawable(response.getBitmap(), 18);

		titleView.setCompoundDrawables(d, null, null, null);
		titleView.setCompoundDrawablePadding(MovieUtils.dipToPx(8.0f));
	}
}
