/*
 * Volley error handler that ends the current load but reports that more pages exist, so scrolling
 * can try again.
 */
package com.weibo.app.movie.calendar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PageListErrorListener implements Response.ErrorListener {
	final PageListAdapter adapter;
	PageListErrorListener(PageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		adapter.onLoadFinished(true);
	}
}
