/*
 * Sends every failed page request of AllFilmFragment to showEmpty, which replaces the grid only
 * when no rows are loaded.
 */
package com.weibo.app.movie.movie.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PageErrorListener implements Response.ErrorListener {
    final AllFilmFragment aff;

    PageErrorListener(AllFilmFragment aff) {
        super();
        this.aff = aff;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		aff.showEmpty();
	}
}
