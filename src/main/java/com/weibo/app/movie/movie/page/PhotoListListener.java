/*
 * Turns a successful photo response into a new PhotoGalleryAdapter and sets it on the activity's
 * grid. The adapter is built with the activity's context and filmId.
 */
package com.weibo.app.movie.movie.page;

import com.android.volley.Response;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.movie.adapter.PhotoGalleryAdapter;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.ArrayList;

class PhotoListListener implements Response.Listener<ListResult<MoviePageBaseResult.FilmPhoto>> {

	private final MoviePagePhotoActivity activity;

	PhotoListListener(MoviePagePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ListResult<MoviePageBaseResult.FilmPhoto> photoList) {

		onPhotosLoaded(photoList);
	}

	public void onPhotosLoaded(ListResult<MoviePageBaseResult.FilmPhoto> photoList) {

		// ArrayList<FilmPhoto>用于传给图片浏览适配器
		ArrayList<MoviePageBaseResult.FilmPhoto> photoData = new ArrayList<MoviePageBaseResult.FilmPhoto>();

		// A null result or null list leaves the grid and any earlier adapter untouched.
		if (photoList != null && photoList.list != null) {
			photoData.addAll(photoList.list);
			// The items are copied into a new ArrayList, and each response replaces the adapter
			// rather than updating the old one.
			activity.photoAdapter = new PhotoGalleryAdapter(
				activity.context, photoData, activity.filmId);
			activity.photoGrid.setAdapter(activity.photoAdapter);
			activity.photoAdapter.notifyDataSetChanged();
		}
	}
}
