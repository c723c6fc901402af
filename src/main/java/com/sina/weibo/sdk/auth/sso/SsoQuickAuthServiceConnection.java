/*
 * Like the user-list connection, but the binder calls run on a new worker thread, and the results
 * return to the main thread through a Handler on the main looper. For legal clients whose
 * getSupportApi() is at least 10355, it also makes an isAppInWhiteList call with this app's
 * package name and signature. Failures go to the WeiboAuthListener, except where a service
 * disconnect has already reported one.
 */
package com.sina.weibo.sdk.auth.sso;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.sina.sso.RemoteSSO;
import com.sina.weibo.sdk.WeiboAppManager.WeiboInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

class SsoQuickAuthServiceConnection extends BaseServiceConnection {
	
	Handler mHandler;
	
	/**
	 * Set by onServiceDisconnected so that the posted result does not report a second failure
	 * after the disconnect callback has already reported one.
	 */
	boolean mHasServiceDisconnected = false;
	
	public SsoQuickAuthServiceConnection(Context context, SsoHandler handler) {
		super(context, handler);
		// Binding the Handler to the main looper makes the unbind and the listener callbacks run
		// on the main thread.
		mHandler = new Handler(context.getMainLooper());
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		final RemoteSSO remoteSSO = RemoteSSO.Stub.asInterface(service);
		
		// The remote calls are made off the main thread; the fields below carry their results to
		// the posted Runnable.
		Thread t = new Thread(new Runnable() {
			
			String ssoPackageName;
			String ssoActivityName;
			
			boolean hasRemoteException = false;
			
			public void run() {
				try {
					// 尝试获取微博客户端包名和类名
					ssoPackageName = remoteSSO.getPackageName();
					ssoActivityName = remoteSSO.getActivityName();
					
					WeiboInfo weiboInfo = mSsoHandler.getWeiboInfo();
					if (weiboInfo != null && weiboInfo.isLegal() && weiboInfo.getSupportApi() >= 10355) {
						// 进行一次IPC调用来获取客户端是否处于白名单状态
						String packageName = mContext.getPackageName();
						String key = Utility.getSign(mContext, packageName);
						remoteSSO.isAppInWhiteList(packageName, key);
					}
				} catch (RemoteException e) {
					// Any RemoteException in the calls above marks the whole attempt as failed,
					// including one from the whitelist call.
					hasRemoteException = true;
				}
				
				mHandler.post(new Runnable() {
					
					public void run() {
						// Unbinding happens first on both the success and the failure path.
						mContext.getApplicationContext().unbindService(
								SsoQuickAuthServiceConnection.this);
						
						if (hasRemoteException) {
							// The failure is skipped after a disconnect, because
							// onServiceDisconnected has already called onWeiboException.
							if (!mHasServiceDisconnected) {
								WeiboAuthListener authListener = mSsoHandler.getWeiboAuthListener();
								if (authListener != null)
									authListener.onWeiboException(new WeiboException("auth failed!"));
							}
						} else {
							// 将结果传递给SsoHandler进行后续操作，比如启动客户端的授权Activity
							boolean hasSSO = mSsoHandler.startSingleSignOn(ssoPackageName,
									ssoActivityName, mSsoHandler.getSSOAuthRequestCode());
							if (!hasSSO) {
								if (!mHasServiceDisconnected) {
									WeiboAuthListener authListener = mSsoHandler.getWeiboAuthListener();
									if (authListener != null)
										authListener.onWeiboException(new WeiboException("auth failed!"));
								}
							}
						}
					}
				});
			}
		});
		t.start();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Service callbacks arrive on the main thread, the same thread where the posted Runnable
		// reads this flag.
		mHasServiceDisconnected = true;
		
		WeiboAuthListener authListener = mSsoHandler.getWeiboAuthListener();
		if (authListener != null) {
			authListener.onWeiboException(
					new WeiboException("auth failed!!!!!"));
		}
	}

}
