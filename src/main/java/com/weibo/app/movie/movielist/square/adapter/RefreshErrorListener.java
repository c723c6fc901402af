/*
 * Volley error handler for a RankListAdapter refresh. It only reports error type 1 to the optional
 * callback, leaving the adapter's items and load-more state unchanged.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardRefreshCallback;

class RefreshErrorListener implements Response.ErrorListener {
	final RankListAdapter owner;
	final CardRefreshCallback callback;

	RefreshErrorListener(RankListAdapter owner,
			CardRefreshCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			callback.onFailure(1);
		}
	}
}
