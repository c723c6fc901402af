package com.weibo.app.movie.sso;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboLoginTask {
	private static WeiboLoginTask instance = new WeiboLoginTask();

	private WeiboLoginTask() {	
	}

	
	public IWeiboLoginLinstener getWeiboAuthListener() {
		return mLoginListenter;
	}


	private static Context mCotnext;
	private IWeiboLoginLinstener mLoginListenter;

	/**
	 * Only the first caller's application context is kept; later contexts are ignored.
	 */
	public static WeiboLoginTask getInstance(Context context) {
		if (null == WeiboLoginTask.mCotnext) {
			WeiboLoginTask.mCotnext = context.getApplicationContext();
		}
		return WeiboLoginTask.instance;
	}

	/**
	 * 启动微博登录
	 */
	public void login(IWeiboLoginLinstener loginListener) {
		// One listener at a time; a new login replaces the previous listener.
		mLoginListenter = loginListener;
		Intent intent = new Intent(mCotnext, WeiboAuthLoginActivity.class);
		// Needed because the context is an application context, not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mCotnext.startActivity(intent);
	}

	abstract public static class IWeiboLoginLinstener {
		public abstract void onSuccess();

		public void onException(WeiboException e) {
		}

		public void onCancel() {
		}
	};

}
