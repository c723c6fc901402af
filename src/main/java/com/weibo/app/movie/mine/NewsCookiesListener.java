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
		// A response without login_url changes nothing and leaves loggingIn set. Otherwise the
		// cookie is kept for hasCookies and the login URL is loaded.
		if (cookiesResponse != null
				&& !TextUtils.isEmpty(cookiesResponse.login_url)) {
			owner.weiboCookie = cookiesResponse.cookie;
			owner.ssoCookieSet = true;
			owner.loggingIn = false;

			Log.i("MovieNewsFragment",
					"sso login " + cookiesResponse.login_url);

			owner.loadUrl(cookiesResponse.login_url);
		}
	}
}
