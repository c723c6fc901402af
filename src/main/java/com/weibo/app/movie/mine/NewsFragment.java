/*
 * Shows the news page in an in-app browser and logs the user into it with cookies. loadArguments
 * builds the page URL with the current uid, and loadPage loads it, removing all WebView cookies
 * when there is no token. When the page navigates to a login URL, shouldOverrideUrl either
 * requests SSO cookies with NewsCookiesRequest or launches app login first. NewsCookiesListener
 * then stores the cookie, sets ssoCookieSet and loads the login URL, and hasCookies writes the
 * cookie into CookieManager. loggingIn blocks a second login or page load, loginAllowed turns
 * interception off after a failed or declined login, and ssoCookieSet marks that cookies were
 * supplied.
 */
package com.weibo.app.movie.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.weibo.app.movie.model.WeiboCookie;
import com.weibo.app.movie.request.NewsCookiesRequest;
import com.weibo.app.movie.sso.WeiboLoginLauncher;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.web.InnerBrowserFragment;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewsFragment extends InnerBrowserFragment {

	WeiboCookie weiboCookie;

	boolean loggingIn = false;

	boolean loginAllowed = true;
	boolean ssoCookieSet = false;

	private boolean clearHistoryPending = false;
	private String lastUid;
	private View rootView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Built once by the base class and reused; detaching it from the previous parent lets the
		// same view be returned again.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
		}
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		return rootView;
	}

	@Override
	protected void loadArguments() {
		title = AppConfig.getMovieNewsTitle();
		url = AppConfig.getMovieNewsUrl();
		// With an empty uid the uid parameter is left blank. lastUid records the uid the URL was
		// built for, so reloadPage can notice an account switch.
		url += "?action_key=browse";
		url += "&weibo_uid=";
		if (!TextUtils.isEmpty(AppConfig.uid)) {
			url += AppConfig.uid;
		}
		url += "&sp=30000079";
		lastUid = AppConfig.uid;
	}

	@Override
	protected void onPageLoaded(String url) {
		// Reaching a non-login page after cookies were supplied marks the SSO login as done; a
		// pending history clear is applied only once the new page has loaded.
		if (ssoCookieSet && !isLoginUrl(url)) {
			AppConfig.setSsoLogin(true);
		}
		if (clearHistoryPending) {
			webView.clearHistory();
			clearHistoryPending = false;
		}
	}

	@Override
	protected void loadInitialUrl() {
		loadPage(false);
	}

	protected void loadPage(boolean clearHistory) {
		// Ignored while a cookie login is running; otherwise the flags reset and the URL is
		// rebuilt before loading.
		if (loggingIn) {
			Log.i("MovieNewsFragment",
					"wait the login processing");
			return;
		}
		loginAllowed = true;
		ssoCookieSet = false;
		loadArguments();

		if (clearHistory) {
			clearHistoryPending = true;
		}

		// Without a token, every WebView cookie is removed, and any failure doing so is ignored.
		if (TextUtils.isEmpty(AppConfig.accessToken)) {
			// 未登录查看影讯時，影藏所有cookie
			try {
				CookieManager mCookieManager = CookieManager.getInstance();
				if (mCookieManager != null) {
					mCookieManager.removeAllCookie();
					CookieSyncManager.getInstance().sync();
				}
			} catch (Exception e) {
				// ignore exception
			}

			// 当初始化的时候，不要尝试登录，直接打开影讯地址
			if (!clearHistory)
				loginAllowed = false;
		}

		loadUrl(url);
		initialized = true;
	}

	protected void startSsoLogin() {
		if (loggingIn) {
			Log.e("MovieNewsFragment", "login processing");
			return;
		}

		// Set before the token check and cleared by either cookie listener, so repeated login URLs
		// do not start parallel requests.
		loggingIn = true;
		if (!TextUtils.isEmpty(AppConfig.accessToken)) {
			loadArguments();
			NewsCookiesRequest request = new NewsCookiesRequest(url,
					new NewsCookiesListener(this), new NewsCookiesErrorListener(
							this));
			request.addToRequestQueue("MovieNewsFragment");
		} else {
			Log.e("MovieNewsFragment", "token is empty");
		}
	}

	@Override
	protected boolean hasCookies() {
		// Returns true whenever cookies were supplied, even if setting them failed and the error
		// was only logged. The cookie is the name plus its URL-encoded value, set on the cookie
		// domain when one is given and on currentUrl, which also becomes baseUrl.
		if (ssoCookieSet) {
			MovieLog.info("MovieNewsFragment", "定制了登录cookie");
			String url;
			CookieManager cookieManager;

			CookieSyncManager.createInstance(activity);
			cookieManager = CookieManager.getInstance();

			// cookie需要编码后才可以设置上
			try {
				// 对响应数据中cookie进行拼接
				cookie = weiboCookie.cookie_name + "="
						+ URLEncoder.encode(weiboCookie.cookie_value, "utf-8");
				// 这里设置currentUrl用于在webview中统一用
				url = currentUrl;
				baseUrl = currentUrl;
				cookieManager.setAcceptCookie(true);

				// 在cookie的domain不为空的情况下需要设置在cookie在domain所对应的url中去
				if (!TextUtils.isEmpty(weiboCookie.cookie_domain)) {
					cookieManager.setCookie(weiboCookie.cookie_domain, cookie);
				}
				cookieManager.setCookie(url, cookie);

				CookieSyncManager.getInstance().sync();
				MovieLog.info("MovieNewsFragment", "已设置编码后的cookies");
			} catch (UnsupportedEncodingException e) {
				MovieLog.error("MovieNewsFragment", "编码异常", e);
			} catch (Exception e) {
				MovieLog.error("MovieNewsFragment", "异常", e);
			}

			return true;
		}

		return false;
	}

	@Override
	public boolean shouldOverrideUrl(WebView view, String url) {
		if (!loginAllowed) {
			return false;
		}

		// Login URLs are intercepted only before cookies are supplied; returning true stops the
		// WebView from loading that URL itself.
		if (!ssoCookieSet && isLoginUrl(url)) {
			Log.i("MovieNewsFragment", "login request " + url);

			if (!TextUtils.isEmpty(AppConfig.accessToken)) {
				startSsoLogin();
			} else {
				WeiboLoginLauncher l = WeiboLoginLauncher.withContext(activity);
				l.startLogin(new NewsLoginCallback(this));
			}

			return true;
		}

		return false;
	}

	@Override
	protected String getUserAgent() {
		String userAgent = super.getUserAgent();
		MovieLog.info("MovieNewsFragment",
				"默认的UserAgent是：" + userAgent);
		// The default agent is replaced entirely, keeping only a Mozilla and AppleWebKit shape
		// around the device model, app version and OS version.
		userAgent = "Mozilla/5.0" + " " + AppConfig.deviceModel
				+ "__MovieApp__" + AppConfig.appVersionName
				+ "__android__os" + AppConfig.osVersion
				+ " AppleWebKit/534.30";
		MovieLog.info("MovieNewsFragment",
				"修改后的UserAgent是：" + userAgent);
		return userAgent;
	}

	public void onEvent(LoginSuccessEvent event) {
		// 标记为未加载，下次可视再进行加载
		MovieLog.info("MovieNewsFragment", "收到登录成功通知");
		// Clearing initialized makes the next reloadPage stop, clear and load afresh.
		initialized = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		MovieLog.info("MovieNewsFragment", "onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		MovieLog.info("MovieNewsFragment", "onPause");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public boolean isPageLoading() {
		return handleBackPressed();
	}

	public void reloadPage(boolean clearHistory) {
		// For the same account on a loaded page, nothing happens unless clearHistory is set; then
		// a logged-in page with back history reloads in place and anything else loads afresh. A
		// new uid or an unloaded page stops loading, clears history and cache, then loads afresh.
		if (initialized && TextUtils.equals(lastUid, AppConfig.uid)) {
			if (clearHistory) {
				if (AppConfig.hasAccessToken() && webView.canGoBack()) {
					webView.reload();
				} else {
					loadPage(true);
				}
			}
		} else {
			webView.stopLoading();
			webView.clearHistory();
			webView.clearCache(true);
			loadPage(true);
		}
	}
}
