/*
 * Volley error callback for the cookie request from BuyTicketFragment.syncCookies. It releases the
 * in-progress guard, turns off further login interception and loads the page's original url, so
 * the user can go on without logging in.
 */
package com.weibo.app.movie.ticket;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CookieErrorListener implements Response.ErrorListener {

    final BuyTicketFragment fragment;

    CookieErrorListener(BuyTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("BuyTicketFragment", "failed to get the cookie：" + volleyError);
        fragment.loginInProgress = false;
        fragment.loginAllowed = false;
        fragment.loadUrl(fragment.url);  // 出错的话，就直接加载免登录的页面
    }
}
