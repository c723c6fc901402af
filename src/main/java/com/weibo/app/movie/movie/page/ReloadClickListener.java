/*
 * Retries loading the creator list after an error. It hides the error view, shows loading and
 * reloads the same film id that was given at construction.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	private final MoviePageCreatorActivity activity;
	private final String filmId;

	ReloadClickListener(MoviePageCreatorActivity activity, String filmId) {
		this.activity = activity;
		this.filmId = filmId;
	}

	@Override
	public void onClick(View v) {
		activity.errorView.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.loadCreators(filmId);
	}

}
