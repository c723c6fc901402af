/*
 * Volley callback that puts a loaded bitmap into one ImageView and falls back to resource ids for
 * the error and empty cases; an id of 0 leaves the view unchanged.
 */
package com.weibo.app.movie.image;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class ImageViewListener implements ImageLoader.ImageListener {
	final ImageManager outer;
	final int errorResId;
	final ImageView imageView;
	final int defaultResId;

	ImageViewListener(ImageManager outer, int errorResId, ImageView imageView,
			int defaultResId) {
		this.outer = outer;
		this.errorResId = errorResId;
		this.imageView = imageView;
		this.defaultResId = defaultResId;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (errorResId != 0) {
			imageView.setImageResource(errorResId);
		}
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
		// Volley's ImageLoader can first call onResponse with a null bitmap before the real image
		// arrives, so defaultResId acts as a placeholder until then.
		if (imageContainer.getBitmap() != null) {
			imageView.setImageBitmap(imageContainer.getBitmap());
		} else {
			if (defaultResId != 0) {
				imageView.setImageResource(defaultResId);
			}
		}
	}
}
