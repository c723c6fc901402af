package com.sina.push.service.message;

import com.sina.push.response.PushDataPacket;

public class PushDataServiceMsg extends ServiceMsg {

	private PushDataPacket mPayload;

	public PushDataPacket getPayload() {
		return mPayload;
	}

	public void setPayload(PushDataPacket payload) {
		mPayload = payload;
	}
}
