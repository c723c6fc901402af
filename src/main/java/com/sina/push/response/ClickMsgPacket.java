package com.sina.push.response;

public class ClickMsgPacket extends Packet {

	private int mResult;
	private String mMsgID;

	public ClickMsgPacket(int result, String msgID) {
		mResult = result;
		mMsgID = msgID;
	}

	public int getResult() {
		return mResult;
	}

	public String getMsgID() {
		return mMsgID;
	}

	@Override
	public String toString() {
		return "ClickMsgPacket[result=" + mResult + ",msgid=" + mMsgID + "]";
	}
}
