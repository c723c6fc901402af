package com.sina.push.service.message;

import android.os.Bundle;

public class GdidServiceMsg extends ServiceMsg {

	private static final String KEY_GDID = "gdid";

	private String mGdid;

	public String getGdid() {
		return mGdid;
	}

	public void setGdid(String gdid) {
		mGdid = gdid;
	}

	@Override
	public Bundle getParams() {
		Bundle b = super.getParams();
		b.putString(KEY_GDID, mGdid);
		return b;
	}

	@Override
	public ServiceMsg parserFromBundle(Bundle bundle) {
		super.parserFromBundle(bundle);
		if (bundle != null) {
			mGdid = bundle.getString(KEY_GDID);
		}
		return this;
	}
}
