/*
 * On a failed cookie request, logs the error, ends the login state, turns off login interception
 * and loads the plain page URL, so the page opens without login.
 */
package com.weibo.app.movie.mine;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class NewsCookiesErrorListener implements ErrorListener {

	final NewsFragment owner;

	NewsCookiesErrorListener(NewsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("MovieNewsFragment", "failed to get the cookie："
				+ error);
		owner.loggingIn = false;
		owner.loginAllowed = false;
		owner.loadUrl(owner.url);
	}
}
