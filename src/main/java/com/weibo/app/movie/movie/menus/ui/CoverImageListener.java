/*
 * Turns a cover image delivered by Volley's ImageLoader into a blurred background for the create
 * activity's container, using the activity's blurBitmap; on an error nothing changes.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class CoverImageListener implements ImageLoader.ImageListener {

	final MovieCreateActivity activity;

	CoverImageListener(MovieCreateActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		// Volley can call this first with isImmediate true and no bitmap, so the background is
		// only replaced when blurBitmap returns a non-null result.
		Bitmap bitmap = activity.blurBitmap(response.getBitmap());
		if (bitmap != null) {
			activity.container
					.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
