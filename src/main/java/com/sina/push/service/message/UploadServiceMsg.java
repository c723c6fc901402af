package com.sina.push.service.message;

import com.sina.push.message.UploadMessage;

public class UploadServiceMsg extends ServiceMsg {

	private UploadMessage mMessage;

	public UploadMessage getMessage() {
		return mMessage;
	}

	public void setMessage(UploadMessage message) {
		mMessage = message;
	}
}
