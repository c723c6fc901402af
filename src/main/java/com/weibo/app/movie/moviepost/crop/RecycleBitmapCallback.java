/*
 * Frees a bitmap handed back from the crop screen: recycle releases its pixels, then a garbage
 * collection is requested.
 */
package com.weibo.app.movie.moviepost.crop;

import android.graphics.Bitmap;

class RecycleBitmapCallback implements BitmapCallback {
	final CropImageActivity activity;

	RecycleBitmapCallback(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void recycleBitmap(Bitmap bitmap) {
		bitmap.recycle();
		System.gc();
	}

}
