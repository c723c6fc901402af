package com.sina.push.service.message;

import android.os.Bundle;

public class AidServiceMsg extends ServiceMsg {

	private String mAid;

	public AidServiceMsg(String aid) {
		mAid = aid;
	}

	@Override
	public Bundle getParams() {
		Bundle b = super.getParams();
		b.putString("aid", mAid);
		return b;
	}
}
