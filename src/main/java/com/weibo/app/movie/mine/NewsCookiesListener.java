package com.weibo.app.movie.mine;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.response.NewsCookiesResult;

class NewsCookiesListener implements Listener {

	final NewsFragment owner;

	NewsCookiesListener(NewsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		onCookiesReceived((NewsCookiesResult) response);
	}

	public void onCookiesReceived(NewsCookiesResult cookiesResponse) {
		// Any response ends the login, so later loads run again. One without login_url changes
		// nothing else. Otherwise the cookie is kept for hasCookies and the login URL is loaded.
		owner.loggingIn = false;
		if (cookiesResponse != null
				&& !TextUtils.isEmpty(cookiesResponse.login_url)) {
			owner.weiboCookie = cookiesResponse.cookie;
			owner.ssoCookieSet = true;

			Log.i("MovieNewsFragment",
					"sso login " + cookiesResponse.login_url);

			owner.loadUrl(cookiesResponse.login_url);
		}
	}
}
