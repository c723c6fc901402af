/*
 * Runs on the loader's thread pool to decode one image file scaled for its ImageView. It rotates
 * the bitmap if asked, caches it, and posts it to the UI handler.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Message;
import android.widget.ImageView;

import com.weibo.app.movie.AppConfig;

class LoadImageTask implements Runnable {
	final AsyncImageLoader loader;
	final ImageView view;
	final String path;
	final int rotation;

	LoadImageTask(AsyncImageLoader loader, ImageView view, String path, int rotation) {
		this.loader = loader;
		this.view = view;
		this.path = path;
		this.rotation = rotation;
	}

	public void run() {
		try {
		ImageSize imageSize = loader.getImageSize(view);
		int width = imageSize.width, height = imageSize.height;

		// A size of 0 or less is replaced by a square of AppConfig.thumbWidth.
		if (width <= 0 || height <= 0) {
			width = AppConfig.thumbWidth;
			height = width;
		}

		Bitmap bmp = loader.decodeSampledBitmap(path, width, height);

		// The rotated copy replaces the decoded bitmap, whose pixels are freed at once; a rotation
		// of 0 keeps the original.
		if (0 != rotation && bmp != null) {
			Matrix matrix = new Matrix();
			matrix.setRotate(rotation);

			Bitmap bm = Bitmap
					.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

			bmp.recycle();

			bmp = bm;
		}

		loader.cacheBitmap(path, bmp);

		ImageResult result = new ImageResult(loader);
		result.bitmap = bmp;
		result.view = view;
		result.path = path;

		Message msg = Message.obtain();
		msg.obj = result;

		// 将加载起来的数据，通过消息交给UI-handler
		loader.uiHandler.sendMessage(msg);

		// 任务完成后，将该ThreadPool的控制信号量+1
		// 供重新分派时，可进行下一轮的资源计数
		} finally {
			// Releasing in finally keeps the permit count balanced even when decoding throws, so
			// PollingHandler is not left waiting.
			loader.poolPermits.release();
		}
	}

}
