/*
 * On a successful movie-list response, clears the dialog's loading state, hands the response to
 * openCreateWithMovie and then dismisses the dialog, so the next screen is opened before the
 * dialog closes.
 */
package com.weibo.app.movie.movie.menus.ui;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;

class MovieListSuccessListener implements
		Response.Listener<MovieListMovieResponse> {

	final MovieMenuDialog activity;

	MovieListSuccessListener(MovieMenuDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MovieListMovieResponse response) {
		activity.loadingMore = false;
		activity.loadingHelper.dismissProgress();
		activity.openCreateWithMovie(response);
		activity.dismiss();
	}
}
