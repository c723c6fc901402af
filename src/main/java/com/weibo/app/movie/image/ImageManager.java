/*
 * Lazily builds one Volley ImageLoader, backed by a BitmapCache and RequestManager's secondary
 * queue, and sends image loads through it. getImageLoader runs init on first use with the static
 * defaults, so callers never have to call init themselves. Both displayImage and loadImage reach
 * the loader only through getImageLoader.
 */
package com.weibo.app.movie.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import com.weibo.app.movie.MovieApplication;

import org.apache.http.util.TextUtils;

public class ImageManager {
	private static ImageManager instance;
	private static int diskCacheSize = 1024 * 1024 * 10;
	private static Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	private static int compressQuality = 100;
	private ImageLoader imageLoader;
	private ImageLoader.ImageCache imageCache;

	public static ImageManager getInstance() {
		if (instance == null) {
			instance = new ImageManager();
		}
		return instance;
	}

	public void init(Context context, String diskCachePath, int cacheSize,
			Bitmap.CompressFormat CompressFormt, int compressQuality, CacheType type) {
		switch (type) {
		case MEMORY:
			imageCache = BitmapCache.getInstance(null);
			break;
		default:
			break;

		}
		// Runs after the switch for every type, so each init call makes a fresh, unretained
		// BitmapCache at 15% of max heap and replaces imageLoader.
		imageCache = BitmapCache.getInstance(null);
		// Images use the secondary queue, so RequestManager.cancelRequests, which cancels only the
		// primary queue, does not stop them.
		imageLoader = new ImageLoader(
				RequestManager.getInstance().getSecondaryQueue(), imageCache);
	}

	public ImageLoader.ImageCache getImageCache() {
		return this.imageCache;
	}

	/**
	 * Any exception from the loader is reported to the listener as an error response.
	 */
	public void loadImage(String url, ImageLoader.ImageListener imageListener) {
		try {
			// This also covers exceptions thrown while getImageLoader lazily initializes; with a
			// null listener they are swallowed.
			getImageLoader().get(url, imageListener);
		} catch (Exception e) {
			if (imageListener != null) {
				imageListener.onErrorResponse(new VolleyError(e));
			}
		}
	}

	public void displayImage(String url, ImageView imageView, int defaultImage,
			int errorImage, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
		// Blank urls (null, empty or whitespace) start no request and leave the view as it is,
		// without even showing defaultImage.
		if (!TextUtils.isBlank(url)) {
			ImageLoader.ImageListener listener = new ImageViewListener(this, errorImage,
					imageView, defaultImage);
			getImageLoader().get(url, listener);
		}
	}

	public ImageLoader getImageLoader() {
		// The first call builds the loader through init with CacheType.MEMORY, so loadImage and
		// displayImage work without an explicit init.
		if (imageLoader == null) {
			init(MovieApplication.getAppContext(), MovieApplication
					.getAppContext().getPackageCodePath(), diskCacheSize,
					compressFormat, compressQuality, CacheType.MEMORY);
		}
		return this.imageLoader;
	}

}
