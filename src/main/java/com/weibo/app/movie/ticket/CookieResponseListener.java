/*
 * Volley success callback for the cookie request from BuyTicketFragment.syncCookies. With a
 * login_url it stores the cookie and loads that URL in SSO-waiting mode; otherwise it gives up
 * login and reloads the fragment's original url.
 */
package com.weibo.app.movie.ticket;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.weibo.app.movie.response.NewsCookiesResult;

class CookieResponseListener implements Response.Listener<NewsCookiesResult> {

    final BuyTicketFragment fragment;

    CookieResponseListener(BuyTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(NewsCookiesResult newsCookiesResult) {
        // A response without a login_url is handled like a cookie error: the page loads without
        // login.
        if (newsCookiesResult != null && !TextUtils.isEmpty(newsCookiesResult.login_url)) {
            fragment.cookie3 = newsCookiesResult.cookie;
            // Must be set before loadUrl, so shouldOverrideUrl lets the login URL through instead
            // of intercepting it again.
            fragment.waitingSsoLogin = true;
            fragment.loginInProgress = false;
            Log.i("BuyTicketFragment", "sso login " + newsCookiesResult.login_url);
            fragment.loadUrl(newsCookiesResult.login_url);
        } else {
            fragment.loginInProgress = false;
            fragment.loginAllowed = false;
            fragment.loadUrl(fragment.url);
        }
    }
}
