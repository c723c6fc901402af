package com.weibo.app.movie.imageviewer.gallerywidget;

import android.net.Uri;
import android.view.View;

import com.soundcloud.android.crop.Crop;
import com.weibo.app.movie.moviepost.crop.CropImageActivity;

import java.io.File;

/**
 * Does nothing until a loaded and available source is current, and then opens it in the crop
 * screen.
 */
class PostClickListener implements View.OnClickListener {

		final ImageViewerActivity activity;

		PostClickListener(ImageViewerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if(activity.currentSource != null && activity.currentSource.isAvailable()) {
				// Cropped to a square first; the viewer posts the crop's result (6709).
				File source = new File(activity.getCacheDir(), "poster_source" + activity.currentSource.getExtension());
				Uri output = Uri.fromFile(new File(activity.getCacheDir(), "poster_" + System.currentTimeMillis() + ".jpg"));
				if (activity.currentSource.save(source.getPath()))
					activity.startActivityForResult(Crop.of(Uri.fromFile(source), output).asSquare().getIntent(activity).setClass(activity, CropImageActivity.class), Crop.REQUEST_CROP);
			}
		}
	}
