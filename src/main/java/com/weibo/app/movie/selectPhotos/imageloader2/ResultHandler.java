/*
 * Applies loaded bitmaps on the thread whose Looper it was created with.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

/**
 * 该类在UI线程执行，所有从文件或缓存加载数据结束之后，通过该工具将图片放置到对应的ImageView中
 *
 */
class ResultHandler extends Handler {
	final AsyncImageLoader loader;
	ResultHandler(AsyncImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		final ImageResult result = (ImageResult) msg.obj;
		ImageView imageView = result.view;

		Bitmap bitmap = result.bitmap;
		String url = result.path;

		// Skips the result when the view's tag names a different path, meaning the view was given
		// another image after this load started.
		if (imageView.getTag().toString().equals(url)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
