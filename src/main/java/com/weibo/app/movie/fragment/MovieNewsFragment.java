/*
 * Shows a fixed mobile web news page inside the in-app browser and tries to carry the app's Weibo
 * login into it. initData picks one of three paths: with no token it wipes all cookies and loads
 * the page; with the SSO flag set it loads the page directly; otherwise a NewsCookiesRequest
 * fetches a login URL and cookie, which are stored before the login URL is loaded.
 * isCoustomCookies, when the base browser calls it, injects that stored cookie, and onPageFinished
 * sets the SSO flag once such a load ends on a non-auth page. filterLoginPage catches sign-in page
 * loads and, with no token, starts a native login whose every outcome reruns initData.
 */
package com.weibo.app.movie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sina.weibo.sdk.exception.WeiboException;
import com.weibo.app.movie.BaseConfig;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.model.WeiboCookie;
import com.weibo.app.movie.request.NewsCookiesRequest;
import com.weibo.app.movie.response.NewsCookiesResult;
import com.weibo.app.movie.sso.WeiboLoginTask;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.web.InnerBrowserFragment;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MovieNewsFragment extends InnerBrowserFragment {
	public static final String MOVIE_NEWS_TITLE = "影讯";
	public static final String MOVIE_NEWS_URL = "http://m.weibo.cn/p/1059030002_4739";
	protected static final String TAG = "MovieNewsFragment";
	/**
	 * Cookie from the last cookie response that had a login_url; only read by isCoustomCookies
	 * while isCustomeLoginCookie is true.
	 */
	private WeiboCookie weibocookie;
	/**
	 * True only between a cookie response carrying a login_url and the next initData call, which
	 * resets it.
	 */
	private boolean isCustomeLoginCookie = false;

	public static Fragment getInstance() {

		Fragment fragment = newInstance(MovieNewsFragment.class, MOVIE_NEWS_TITLE,
				MOVIE_NEWS_URL);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;

	}

	@Override
	protected void initArguments() {
		argsTitle = MOVIE_NEWS_TITLE;

		argsUrl = MOVIE_NEWS_URL;
		// The uid is read from BaseConfig when initArguments runs, so a later login does not
		// change argsUrl.
		argsUrl += "?action_key=browse";
		argsUrl += "&weibo_uid=";
		argsUrl += BaseConfig.uid;
		argsUrl += "&sp=30000079";

	}

	@Override
	protected void onPageFinished(String url) {
		// The SSO flag is set only for a custom-cookie load that ends on a URL authPage rejects,
		// so later initData calls skip the cookie request and load argsUrl directly.
		if (isCustomeLoginCookie && !authPage(url)) {
			BaseConfig.setSSOLogin(true);
		}
	}

	@Override
	protected void initData() {
		// Reset first so a cookie injected for an earlier login is not applied again when a plain
		// page load follows.
		isCustomeLoginCookie = false;

		// Without a token every stored cookie is removed, so the page loads as a logged-out
		// visitor.
		if (TextUtils.isEmpty(BaseConfig.token)) {
			MovieLog.info(TAG, "token为空");
			CookieManager cookieManager = CookieManager.getInstance();
			if (cookieManager != null) {
				cookieManager.removeAllCookie();
				CookieSyncManager.getInstance().sync();
			}
			loadPage(argsUrl);
		} else if (BaseConfig.isSSOLogin()) {
			loadPage(argsUrl);
		} else {
			NewsCookiesRequest request = new NewsCookiesRequest(argsUrl,
					new Response.Listener<NewsCookiesResult>() {

						@Override
						public void onResponse(NewsCookiesResult result) {
							MovieLog.info(TAG, "请求结果：" + result);
							// A null result or an empty login_url loads nothing, leaving the view
							// as it was.
							if (result != null && !TextUtils.isEmpty(result.login_url)) {
								weibocookie = result.cookie;
								isCustomeLoginCookie = true;

								MovieLog.info(TAG, "加载登录页面");
								loadPage(result.login_url);
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							MovieLog.error(TAG, "请求cookie异常：" + error);
							// On a request failure the page still loads, just without a login
							// cookie.
							loadPage(argsUrl);
						}
					});
			request.addToRequestQueue(TAG);
		}
	}

	@Override
	protected boolean isCoustomCookies() {
		// 登录信息
		if (isCustomeLoginCookie) {
			MovieLog.info(TAG, "定制了登录cookie");
			CookieSyncManager.createInstance(thisContext);
			CookieManager cookieManager = CookieManager.getInstance();

			try {
				// Only the value is URL-encoded as UTF-8; the name is used as given.
				cookieString = weibocookie.cookie_name + "=" + URLEncoder.encode(weibocookie.cookie_value,"utf-8");
				//加载登录页面前，先清除一遍cookie
				cookieUrl = loadUrl;
				
				cookieManager.setAcceptCookie(true);
				
				// Cookies for the URL and then all cookies are removed before setting, so the
				// login cookie is the only one left.
				clearCookieByUrl(cookieManager, loadUrl);
				cookieManager.removeAllCookie();
				CookieSyncManager.getInstance().sync();
				// 构造登录cookie

				if (!TextUtils.isEmpty(weibocookie.cookie_domain)) {
					// The cookie is also set on its own domain when one was sent, besides the URL
					// being loaded.
					cookieManager.setCookie(weibocookie.cookie_domain, cookieString);
				}
				cookieManager.setCookie(loadUrl, cookieString);

				CookieSyncManager.getInstance().sync();
				MovieLog.info(TAG, "已设置登录cookie");
			} catch (UnsupportedEncodingException e) {
				MovieLog.error(TAG, "编码异常", e);
			} catch (Exception e) {
				MovieLog.error(TAG, "异常", e);
			}

			// Returns true even when an exception stopped the cookie from being set.
			return true;
		} else {

			return false;
		}

	}

	@Override
	public boolean filterLoginPage(WebView view, String url) {
		boolean isFilter = false;
		if (!isCustomeLoginCookie
				&& url.toLowerCase().matches("http(s)?://(login|passport)\\.(sina\\.com|weibo)\\.cn/signin/.*")) {
			MovieLog.error(TAG, "login request " + url);
			// A token exists yet the page asks for sign-in, so the SSO flag is cleared and the
			// next initData requests a fresh cookie.
			if (!TextUtils.isEmpty(BaseConfig.token)) {
				MovieLog.error(TAG, "登录逻辑错误");
				BaseConfig.setSSOLogin(false);
			} else {
				WeiboLoginTask weiboLoginTask = WeiboLoginTask.getInstance(thisContext);
				weiboLoginTask.login(new WeiboLoginTask.IWeiboLoginLinstener() {

					@Override
					public void onSuccess() {
						MovieLog.info(TAG, "登录成功，重新加载h5页面");
						initData();
					}

					@Override
					public void onException(WeiboException exception) {
						MovieLog.error(TAG, "登录异常");
						initData();
					}

					@Override
					public void onCancel() {
						MovieLog.error(TAG, "登录取消");
						initData();
					}
				});
			}
			// Every matching URL is reported as filtered, whichever branch ran.
			isFilter = true;
		}
		return isFilter;
	}

	@Override
	protected String getUserAgent() {
		String defaultUserAgent = super.getUserAgent();
		MovieLog.info(TAG, "默认的UserAgent是：" + defaultUserAgent);
		StringBuilder customStringBuilder = new StringBuilder();

		// The default agent is only logged and replaced, giving e.g. "Mozilla/5.0
		// <device>__MovieApp__<version>__android__os<os> AppleWebKit/534.30".
		customStringBuilder.append("Mozilla/5.0 ");
		customStringBuilder.append(BaseConfig.deviceName).append("__MovieApp__").append(BaseConfig.versionName)
				.append("__android__os").append(BaseConfig.OSVersionName).append(" AppleWebKit/534.30");

		String user_Agent = customStringBuilder.toString();

		MovieLog.info(TAG, "修改后的UserAgent是：" + user_Agent);
		return user_Agent;
	}

	/**
	 * Falls back to returning the input unchanged if encoding throws.
	 */
	private String encodeParams(String params) {
		String encodedString = params;
		try {
			encodedString = URLEncoder.encode(params, "utf-8");
		} catch (Exception e) {
			MovieLog.warn(TAG, "encode异常", e);
		}
		return encodedString;
	}

	/**
	 * EventBus delivers LoginSuccessEvent here, and the page is rebuilt with the new token.
	 */
	public void onEvent(LoginSuccessEvent event) {
		MovieLog.info(TAG, "收到登录成功通知");
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		MovieLog.info(TAG, "onResume");

	}

	@Override
	public void onPause() {
		super.onPause();
		MovieLog.info(TAG, "onPause");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistered when the view goes, so login events no longer call initData on a fragment
		// without a view.
		EventBus.getDefault().unregister(this);
	}
}
