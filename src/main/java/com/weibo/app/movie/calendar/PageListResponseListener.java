/*
 * Volley success handler that appends each returned page to the adapter.
 */
package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.weibo.app.movie.response.MoviePageListResponse;

class PageListResponseListener implements Response.Listener<MoviePageListResponse> {
	final PageListAdapter adapter;
	
	PageListResponseListener(PageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(MoviePageListResponse response) {
		handleResponse(response);
	}

	public void handleResponse(MoviePageListResponse response) {
		// A null response ends loading and disables further paging. appendItems handles a null or
		// empty list on its own.
		if (response != null) {
			adapter.appendItems(response.list);
		} else {
			adapter.onLoadFinished(false);
		}
	}
}
