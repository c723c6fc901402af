package com.sina.push.service.message;

import android.os.Bundle;

/**
 * SDK服务与应用之间传递的消息，以Bundle形式放在广播中
 */
public class ServiceMsg {

	protected static final String KEY_APPID = "appid";

	private String mAppId;

	public String getAppId() {
		return mAppId;
	}

	public void setAppId(String appId) {
		mAppId = appId;
	}

	public Bundle getParams() {
		Bundle b = new Bundle();
		b.putString(KEY_APPID, mAppId);
		return b;
	}

	public ServiceMsg parserFromBundle(Bundle bundle) {
		if (bundle != null) {
			mAppId = bundle.getString(KEY_APPID);
		}
		return this;
	}
}
