/*
 * Click handler for the viewer's back button; it runs the same exitOrReturn path as the hardware
 * back key.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.view.View;

class BackClickListener implements View.OnClickListener {

		final ImageViewerActivity activity;

		BackClickListener(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.exitOrReturn();
		}

	}
