/*
 * Ignores failed want requests, so the movie's state and icon stay as they were.
 */
package com.weibo.app.movie.movielist.page;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class WantErrorListener implements ErrorListener {

	final MovieListItemFragment outer;

	WantErrorListener(MovieListItemFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
