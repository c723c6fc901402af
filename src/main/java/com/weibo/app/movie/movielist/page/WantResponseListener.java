/*
 * On a successful want request, flips the card's local state according to its value before the
 * request. It then updates the icon and posts the film id with the new flag through MovieEvents.
 */
package com.weibo.app.movie.movielist.page;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class WantResponseListener implements Listener<LoginResult> {

	final MovieListItemFragment outer;

	WantResponseListener(MovieListItemFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onResponse(LoginResult response) {
		WantResponseListener.this.handleWantResult(response);
	}

	public void handleWantResult(LoginResult result) {
		// The response body is not read. For example, count 10 with flag 0 becomes 11 with flag 1,
		// and a second success returns it to 10 with flag 0.
		if (outer.movie.is_wanttosee == 0) {
			outer.movie.wanttosee++;
			outer.movie.is_wanttosee = 1;
			MovieListItemFragment.setWantButtonState(outer, true);
		} else {
			outer.movie.wanttosee--;
			outer.movie.is_wanttosee = 0;
			MovieListItemFragment.setWantButtonState(outer, false);
		}
		MovieEvents.postFilmWantToSee(outer.movie.film_id, outer.movie.is_wanttosee);
	}
}
