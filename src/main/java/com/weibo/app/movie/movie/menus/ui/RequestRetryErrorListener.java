/*
 * When a request from the menu dialog fails, puts the dialog back into its create state instead of
 * reporting the error.
 */
package com.weibo.app.movie.movie.menus.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RequestRetryErrorListener implements Response.ErrorListener {

	final MovieMenuDialog activity;

	RequestRetryErrorListener(MovieMenuDialog activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showCreateState();
	}

}
