/*
 * Handles a failed trailer request by showing the retry view and hiding the list.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 短片列表错误监听
 * 
 */
class TrailerErrorListener implements Response.ErrorListener {

	final MoviePageTrailerActivity activity;

	TrailerErrorListener(MoviePageTrailerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError result) {
		activity.emptyView.setVisibility(View.VISIBLE);
		// INVISIBLE hides the list but keeps its space in the layout.
		activity.trailerList.setVisibility(View.INVISIBLE);
	}
}
