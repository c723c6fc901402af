/*
 * Handles a failed request from the menu dialog by clearing its loading flag so a new request can
 * start, hiding the progress indicator and showing a failure toast.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CreateMovieErrorListener implements Response.ErrorListener {

	final MovieMenuDialog activity;

	CreateMovieErrorListener(MovieMenuDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingMore = false;
		activity.loadingHelper.dismissProgress();
		Toast.makeText(activity.context, "创建影单出错了", 300).show();
	}

}
