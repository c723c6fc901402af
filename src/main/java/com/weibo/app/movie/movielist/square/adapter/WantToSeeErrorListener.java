/*
 * Error handler for the want-to-see request that shows the error's string form as a toast. The
 * feed and icon stay unchanged, because only the success handler flips them.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class WantToSeeErrorListener implements Response.ErrorListener {
	final RankHorizontalAdapter adapter;

	WantToSeeErrorListener(RankHorizontalAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MovieUtils.showToast(error + "");
	}
}
