/*
 * Image-loaded callback that stores the loaded ImageSource on the viewer and enables postButton
 * only when that source is non-null and available.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import com.weibo.app.movie.imageviewer.touchview.ImageLoadedListener;

class ViewerSourceListener implements ImageLoadedListener {

		final ImageViewerActivity activity;

		ViewerSourceListener(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onImageLoaded(ImageSource Image) {
			activity.currentSource = Image;
			
			activity.postButton.setEnabled(activity.currentSource != null && activity.currentSource.isAvailable());
		}
	}
