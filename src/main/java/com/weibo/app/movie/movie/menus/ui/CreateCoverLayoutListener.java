/*
 * One-shot layout listener that, once the create activity's views are measured, sizes the cover to
 * the portrait dimensions in AppConfig and gives the blur image a height proportional to its
 * measured width.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.weibo.app.movie.AppConfig;

class CreateCoverLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final MovieCreateActivity activity;

	CreateCoverLayoutListener(MovieCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("NewApi")
	public void onGlobalLayout() {
		// Unregisters itself first so the resizing below runs only once; the removal method was
		// renamed at API 16.
		if (Build.VERSION.SDK_INT < 16) {
			activity.coverImage.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		} else {
			activity.coverImage.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		}
		activity.coverImage.getLayoutParams().height = AppConfig.longSide;
		activity.coverImage.getLayoutParams().width = AppConfig.shortSide;

		// Integer math keeps a 428:600 ratio, for example a measured width of 856 gives a height
		// of 1200.
		activity.blurImage.getLayoutParams().height = activity.blurImage
				.getWidth()
				* 600 / 428;
	}

}
