/*
 * Opens the profile of the user who owns a list entry, passing that user's id, large avatar, name
 * and true. It then sets the host activity's transition.
 */
package com.weibo.app.movie.movielist.page;

import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.profile.ProfileUserActivity;
import com.weibo.app.movie.response.MovieListPageResult.MovieListBaseInfo;

class FilmClickListener implements View.OnClickListener {
	final MovieListCoverFragment cover;

	final MovieListBaseInfo film;

	FilmClickListener(MovieListCoverFragment cover, MovieListBaseInfo film) {
		this.cover = cover;
		this.film = film;
	}

	@Override
	public void onClick(View v) {
		ProfileUserActivity.start(cover.hostActivity, film.user.id,
				film.user.avatar_large, film.user.name, true);
		// overridePendingTransition affects the transition only when it is called right after the
		// activity start.
		cover.hostActivity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
