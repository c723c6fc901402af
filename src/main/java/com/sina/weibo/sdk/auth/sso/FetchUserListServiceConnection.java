/*
 * Handles the binding to the Weibo client's SSO service: once connected, it reads the client's
 * package and activity names through RemoteSSO, unbinds, and asks SsoHandler to start single
 * sign-on with them. It reports failure through the handler's IUserInfoListener when that start
 * returns false or when the service disconnects.
 */
package com.sina.weibo.sdk.auth.sso;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.sina.sso.RemoteSSO;

class FetchUserListServiceConnection extends BaseServiceConnection {
	
	public FetchUserListServiceConnection(Context context, SsoHandler handler) {
		super(context, handler);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// 调用微博客户端的服务获得其包名和类名
		RemoteSSO remoteSSO = RemoteSSO.Stub.asInterface(service);
		try {
			String callbackPackageName = remoteSSO.getPackageName();
			String callbackActivityName = remoteSSO.getActivityName();
			
			// 获得微博客户端返回的包名和类名，并发起请求来获取用户消息
			mContext.getApplicationContext().unbindService(this);
			// The service is unbound before the sign-on starts, so this connection is done after
			// one use.
			boolean hasSSO = mSsoHandler.startSingleSignOn(callbackPackageName,
					callbackActivityName, mSsoHandler.getSSOAuthRequestCode());
			// A false result from startSingleSignOn means the sign-on could not start, and the
			// user info listener, if any, is told that retrieval failed.
			if (!hasSSO) {
				IUserInfoListener userInfoListener = mSsoHandler.getUserInfoListener();
				if (userInfoListener != null)
					userInfoListener.onUserInfoRetrievedFailed();
			}
			
		} catch (RemoteException e) {
			// A RemoteException is only printed; no listener is notified on this path.
			e.printStackTrace();
		}
		
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// A disconnect is reported as a failed retrieval whenever a listener is set.
		IUserInfoListener userInfoListener = mSsoHandler.getUserInfoListener();
		if (userInfoListener != null) {
			userInfoListener.onUserInfoRetrievedFailed();
		}
	}
	
}
