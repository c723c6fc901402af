/*
 * Links the native Weibo login that BuyTicketFragment starts back to the page. Success requests
 * cookies through syncCookies, while a cancel or an error turns off login interception and asks
 * the host to close.
 */
package com.weibo.app.movie.ticket;

import com.sina.weibo.sdk.exception.WeiboException;
import com.weibo.app.movie.sso.LoginCallback;
import com.weibo.app.movie.util.MovieLog;

class TicketLoginCallback extends LoginCallback {

    final BuyTicketFragment fragment;

    TicketLoginCallback(BuyTicketFragment f) {
        fragment = f;
    }

    @Override
    public void onSuccess() {
        MovieLog.info("BuyTicketFragment", "登录成功，重新加载h5页面");
        fragment.syncCookies();
    }

    @Override
    public void onCancel() {
        // Clearing loginAllowed first stops login-URL interception if the page stays open, as it
        // does when no listener is set.
        fragment.loginAllowed = false;

        if (fragment.listener != null) {
            fragment.listener.onTicketFinished();
        }
    }

    @Override
    public void onException(WeiboException e) {
        MovieLog.debug("BuyTicketFragment", "登录异常");
        fragment.loginAllowed = false;

        if (fragment.listener != null) {
            fragment.listener.onTicketFinished();
        }
    }
}
