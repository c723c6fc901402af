/*
 * Runs a Weibo login through a single shared instance and forwards the outcome to a listener
 * supplied by the caller. getInstance records the application context from its first caller. login
 * hands that context to WeiboLoginLauncher with a callback that relays success, cancel or
 * exception. The last listener passed to login is kept and returned by getWeiboAuthListener.
 */
package com.weibo.app.movie.sso;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboLoginTask {
	private static WeiboLoginTask instance = new WeiboLoginTask();

	private WeiboLoginTask() {	
	}

	
	public IWeiboLoginLinstener getWeiboAuthListener() {
		return mLoginListenter;
	}


	/**
	 * Set once from the first getInstance call, as an application context.
	 */
	private static Context mCotnext;
	private IWeiboLoginLinstener mLoginListenter;

	public static WeiboLoginTask getInstance(Context context) {
		if (null == WeiboLoginTask.mCotnext) {
			WeiboLoginTask.mCotnext = context.getApplicationContext();
		}
		return WeiboLoginTask.instance;
	}

	/**
	 * 启动微博登录
	 */
	public void login(final IWeiboLoginLinstener loginListener) {
		mLoginListenter = loginListener;
		// The login screen reads its callback from WeiboLoginLauncher, so the listener goes there.
		WeiboLoginLauncher.withContext(mCotnext).startLogin(new LoginCallback() {
			@Override
			public void onSuccess() {
				loginListener.onSuccess();
			}

			@Override
			public void onCancel() {
				loginListener.onCancel();
			}

			@Override
			public void onException(WeiboException e) {
				loginListener.onException(e);
			}
		});
	}

	abstract public static class IWeiboLoginLinstener {
		/**
		 * Only onSuccess must be implemented, since onException and onCancel do nothing by
		 * default.
		 */
		public abstract void onSuccess();

		public void onException(WeiboException e) {
		}

		public void onCancel() {
		}
	};

}
