/*
 * Share-button handler that leaves the viewer. Unless opened from movie posters, it opens
 * MoviePagePhotoActivity with the film_id and photo count from the launching intent. It then picks
 * a transition and always finishes the viewer.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.page.MoviePagePhotoActivity;

class PhotoPageClickListener implements View.OnClickListener {

		final ImageViewerActivity activity;

		PhotoPageClickListener(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (!activity.fromMoviePosters) {
				Intent intent = activity.getIntent();
				String filmId = intent.getStringExtra("film_id");
				int photoCount = intent.getIntExtra("photo_count", 0);
				Intent photoIntent = new Intent(activity.context, MoviePagePhotoActivity.class);
				photoIntent.putExtra("film_id", filmId);
				photoIntent.putExtra("photoscount", photoCount);
				// REORDER_TO_FRONT brings an existing photo page forward instead of stacking a
				// second one.
				photoIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				activity.startActivity(photoIntent);
				// Vertical transition when animUpToDown is set, horizontal otherwise.
				if(activity.animUpToDown)
					activity.overridePendingTransition(R.anim.down_to_upanim,R.anim.out_downanim);
				else 
					activity.overridePendingTransition(R.anim.right_to_leftanim,R.anim.out_leftanim);
			} else {
				activity.overridePendingTransition(R.anim.down_to_upanim,R.anim.out_downanim);
			}
			activity.finish();
		}
	}
