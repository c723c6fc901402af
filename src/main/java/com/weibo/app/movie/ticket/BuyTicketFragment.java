/*
 * Web ticket-purchase page that logs the user in on the site with the app's Weibo token. When the
 * page navigates to a login URL, shouldOverrideUrl blocks it and either requests cookies, if a
 * token exists, or starts the native Weibo login, whose TicketLoginCallback then requests cookies.
 * CookieResponseListener stores the returned cookie and opens the SSO login URL with
 * waitingSsoLogin set. hasCookies then writes that cookie into the WebView cookie store, and a
 * later non-login page sets the SSO login flag. A cookie failure clears loginAllowed and reloads
 * the plain url, and a cancelled or failed native login clears it and closes through the host's
 * TicketFinishListener.
 */
package com.weibo.app.movie.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.model.WeiboCookie;
import com.weibo.app.movie.request.NewsCookiesRequest;
import com.weibo.app.movie.sso.WeiboLoginLauncher;
import com.weibo.app.movie.web.InnerBrowserFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BuyTicketFragment extends InnerBrowserFragment {

    /**
     * Guards syncCookies against overlapping cookie requests; both cookie listeners reset it.
     */
    boolean loginInProgress = false;
    /**
     * Once false, login URLs are no longer intercepted and load as normal pages; only
     * loadInitialUrl sets it back to true.
     */
    boolean loginAllowed = true;
    /**
     * Cookie from the last cookie response that had a login_url; hasCookies reads it only while
     * waitingSsoLogin is true.
     */
    WeiboCookie cookie3;
    /**
     * True from a cookie response with a login_url until loadInitialUrl. While it is set, login
     * URLs are not intercepted, so the SSO login page can load.
     */
    boolean waitingSsoLogin = false;
    /**
     * The host activity if it implements TicketFinishListener; it is told when the page is closed
     * or login is abandoned.
     */
    protected TicketFinishListener listener;

    public static Fragment newInstance(String url, String title) {
        // A null title gets a fixed purchase title here, unlike SimpleBuyTicketFragment, which
        // passes null through.
        if (title == null) {
            title = "购票";
        }
        return create(BuyTicketFragment.class, title, url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    protected void loadInitialUrl() {
        // Resets both login flags, so a fresh load can intercept login URLs again even after an
        // earlier failure or cancel.
        waitingSsoLogin = false;
        loginAllowed = true;
        loadUrl(url);
    }

    protected void syncCookies() {
        // A second call while a request is pending is only logged.
        if (loginInProgress) {
            Log.e("BuyTicketFragment", "login processing");
        } else {
            loginInProgress = true;
            if (!TextUtils.isEmpty(AppConfig.accessToken)) {
                NewsCookiesRequest cookiesRequest = new NewsCookiesRequest(url, new CookieResponseListener(this), new CookieErrorListener(this));
                // Tagged with the class name so onDestroyView can cancel it through
                // RequestManager.
                cookiesRequest.addToRequestQueue(BuyTicketFragment.class.getSimpleName());
            }
        }
    }

    @Override
    protected void onPageLoaded(String url) {
        // Only pages reached after the SSO login URL, and not login pages themselves, mark SSO
        // login as done in AppConfig.
        if (waitingSsoLogin && !isLoginUrl(url)) {
            AppConfig.setSsoLogin(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast fails when the host does not implement TicketFinishListener; listener is
            // then left unassigned and only a debug line is logged.
            listener = (TicketFinishListener) activity;
        } catch (ClassCastException ex) {
            MovieLog.debug("BuyTicketFragment", "failed to get listener");
        }
    }

    @Override
    protected boolean hasCookies() {
        boolean result = false;
        // The method returns true in this state even when writing the cookie throws below.
        if (waitingSsoLogin) {
            result = true;
            CookieSyncManager.createInstance(activity);
            CookieManager cookieManager = CookieManager.getInstance();
            try {
                // The value is URL-encoded as UTF-8; for example, the value "a b" is stored as
                // name=a+b.
                cookie = cookie3.cookie_name + "=" + URLEncoder.encode(cookie3.cookie_value, "utf-8");
                baseUrl = currentUrl;
                cookieManager.setAcceptCookie(true);
                // The cookie is set for its own domain when the server gave one, and always for
                // the current page URL.
                if (!TextUtils.isEmpty(cookie3.cookie_domain)) {
                    cookieManager.setCookie(cookie3.cookie_domain, cookie);
                }
                cookieManager.setCookie(currentUrl, cookie);
                // Pushes the in-memory cookies to storage through CookieSyncManager.
                CookieSyncManager.getInstance().sync();
                MovieLog.info("BuyTicketFragment", "编码后的cookies：" + (cookieManager.getCookie(currentUrl) != null));
            } catch (UnsupportedEncodingException e) {
                MovieLog.info("BuyTicketFragment", "编码异常", e);
            } catch (Exception e) {
                MovieLog.info("BuyTicketFragment", "异常", e);
            }
        }
        return result;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String newUrl) {
        boolean result = false;
        // A login URL is intercepted only while login is allowed and no SSO login page is pending;
        // returning true marks the URL as handled here.
        if (loginAllowed && !waitingSsoLogin && isLoginUrl(newUrl)) {
            MovieLog.debug("BuyTicketFragment", "login request " + newUrl);
            if (!TextUtils.isEmpty(AppConfig.accessToken)) {
                syncCookies();
            } else {
                WeiboLoginLauncher.withContext(activity).startLogin(new TicketLoginCallback(this));
            }
            result = true;
        }
        return result;
    }

    @Override
    protected String getUserAgent() {
        MovieLog.info("BuyTicketFragment", "默认的UserAgent是：" + super.getUserAgent());
        // Builds the agent from the device model, app version and OS version, joined by the
        // __MovieApp__ and __android__os markers; the default agent is only logged.
        String newUserAgent = "Mozilla/5.0 " + AppConfig.deviceModel + "__MovieApp__" + AppConfig.appVersionName + "__android__os" + AppConfig.osVersion + " AppleWebKit/534.30";
        MovieLog.info("BuyTicketFragment", "修改后的UserAgent是："+ newUserAgent);
        return newUserAgent;
    }

    public void onEvent(LoginSuccessEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MovieLog.info("BuyTicketFragment", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        MovieLog.info("BuyTicketFragment", "onPause");
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending cookie requests tagged in syncCookies, so their listeners are not
        // called after the view is gone.
        RequestManager.getInstance().cancelRequests(BuyTicketFragment.class.getSimpleName());
        super.onDestroyView();
    }

    @Override
    protected void setCloseButtonVisible(boolean visible) {
        // Ignores the requested value and always shows the close button.
        super.setCloseButtonVisible(true);
    }

    @Override
    protected void onCloseClicked() {
        // Without a TicketFinishListener host, a close click has no effect.
        if (listener != null) {
            listener.onTicketFinished();
        }
    }
}
