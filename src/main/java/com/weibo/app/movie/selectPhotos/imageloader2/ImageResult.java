/*
 * Carries a loaded bitmap with its target view and source path from a loader thread to
 * ResultHandler.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 封装最终图片的内存引用
 *
 */
class ImageResult {
	final AsyncImageLoader loader;
	Bitmap bitmap;
	ImageView view;
	String path;
	
	ImageResult(AsyncImageLoader loader) {
		this.loader = loader;
	}
}
