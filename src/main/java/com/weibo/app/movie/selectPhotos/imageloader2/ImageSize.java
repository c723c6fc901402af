/*
 * Target width and height in pixels, computed by getImageSize.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

class ImageSize {

	final AsyncImageLoader loader;
	int width, height;
	
	ImageSize(AsyncImageLoader loader) {
		this.loader = loader;
	}
}
