/*
 * Click handler that, outside feed mode, toggles the current page's image path in the shared photo
 * selection through toggleSelection; in feed mode a click does nothing.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.view.View;

class ConfirmSelectClickListener implements View.OnClickListener {

		final ImageViewerActivity activity;

		ConfirmSelectClickListener(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if(!activity.fromFeed) {
				String path = activity.viewPager.currentView.getImagePath();
				activity.toggleSelection(path);
			}
		}

	}
