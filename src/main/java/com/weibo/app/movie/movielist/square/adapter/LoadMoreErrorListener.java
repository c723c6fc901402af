/*
 * Volley error handler for a RankListAdapter load-more request. It first refreshes the adapter's
 * load-more state, then reports error type 1 to the optional callback.
 */
package com.weibo.app.movie.movielist.square.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.ui.CardRefreshCallback;

class LoadMoreErrorListener implements Response.ErrorListener {
	final RankListAdapter owner;
	final CardRefreshCallback callback;

	LoadMoreErrorListener(RankListAdapter owner,
			CardRefreshCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.updateLoadMoreState();
		// The callback may be null; then only the state update happens.
		if (callback != null) {
			callback
					.onFailure(1);
		}
	}
}
