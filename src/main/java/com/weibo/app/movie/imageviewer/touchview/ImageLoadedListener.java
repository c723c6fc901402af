/*
 * Receives a page's image info, which may be null, when the image is shown.
 */
package com.weibo.app.movie.imageviewer.touchview;

import com.weibo.app.movie.imageviewer.gallerywidget.ImageSource;

public interface ImageLoadedListener {
	void onImageLoaded(ImageSource imageInfo);
}
