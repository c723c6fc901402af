/*
 * Receives photo request failures and ignores them, so the grid simply keeps whatever adapter it
 * had.
 */
package com.weibo.app.movie.movie.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhotoErrorListener implements Response.ErrorListener {

	private final MoviePagePhotoActivity activity;

	PhotoErrorListener(MoviePagePhotoActivity activity) {
		this.activity = activity;
	}

	// 请求错误时不做处理
	@Override
	public void onErrorResponse(VolleyError arg0) {
	}
}
