/*
 * Confirm-button handler that opens SendCommentActivity with no extras; the chosen photos stay in
 * SelectedPhotosManager, where toggleSelection put them.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.sendcomment.SendCommentActivity;

class SendCommentClickListener implements View.OnClickListener {

		final ImageViewerActivity activity;

		SendCommentClickListener(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			final Intent intent = new Intent(activity, SendCommentActivity.class);
			activity.startActivity(intent);
		}
	}
