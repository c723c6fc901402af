/*
 * Shows a short network-error toast on the search screen when a search request fails; any results
 * already shown are left as they are.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;

class SearchErrorListener implements Response.ErrorListener {

	final MovieSearchActivity activity;

	SearchErrorListener(MovieSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, R.string.error_net, Toast.LENGTH_SHORT).show();
	}

}
