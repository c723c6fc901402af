/*
 * Volley error handler that shows the error's string form as a toast.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class LogErrorListener implements Response.ErrorListener {
	final RankListAdapter owner;

	LogErrorListener(RankListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MovieUtils.showToast(error + "");
	}
}
