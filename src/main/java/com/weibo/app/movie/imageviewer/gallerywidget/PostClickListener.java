/*
 * Post-button handler that opens MoviePostActivity with the launching intent's film_id and the
 * current source's name, but only once a loaded, available source exists; otherwise the click does
 * nothing.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.view.View;

import com.weibo.app.movie.moviepost.MoviePostActivity;

class PostClickListener implements View.OnClickListener {

		final ImageViewerActivity activity;

		PostClickListener(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if(activity.currentSource != null && activity.currentSource.isAvailable())
				MoviePostActivity.startPost(activity.context, activity.getIntent().getStringExtra("film_id"), activity.currentSource.getName());
				
		}
	}
