/*
 * Receives the app login result for a news login URL: cancel or error turns login interception off
 * and loads the plain page, while success goes on to request the SSO cookies.
 */
package com.weibo.app.movie.mine;

import com.sina.weibo.sdk.exception.WeiboException;
import com.weibo.app.movie.sso.LoginCallback;
import com.weibo.app.movie.util.MovieLog;

class NewsLoginCallback extends LoginCallback {

	final NewsFragment owner;

	NewsLoginCallback(NewsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		MovieLog.debug("MovieNewsFragment", "登录取消");
		owner.loginAllowed = false;
		owner.loadUrl(owner.url);
	}

	@Override
	public void onException(WeiboException e) {
		MovieLog.debug("MovieNewsFragment", "登录异常");
		owner.loginAllowed = false;
		owner.loadUrl(owner.url);
	}

	@Override
	public void onSuccess() {
		MovieLog.info("MovieNewsFragment", "登录成功，重新加载h5页面");
		owner.startSsoLogin();
	}
}
