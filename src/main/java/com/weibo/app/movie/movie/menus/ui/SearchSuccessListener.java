/*
 * Receives a successful search response for the search screen and passes it directly to
 * handleResult, which is where any handling of the result belongs.
 */
package com.weibo.app.movie.movie.menus.ui;

import com.android.volley.Response;
import com.weibo.app.movie.response.MovieSearchItemResult;

class SearchSuccessListener implements
		Response.Listener<MovieSearchItemResult> {

	final MovieSearchActivity activity;

	SearchSuccessListener(MovieSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MovieSearchItemResult response) {
		handleResult(response);
	}

	public void handleResult(MovieSearchItemResult response) {

	}
}
