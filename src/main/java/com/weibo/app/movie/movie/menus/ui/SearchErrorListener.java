package com.weibo.app.movie.movie.menus.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * This receives failures of the requests made by MovieSearchActivity.search.
 */
class SearchErrorListener implements Response.ErrorListener {

	final MovieSearchActivity activity;

	SearchErrorListener(MovieSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

}
