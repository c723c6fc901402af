package com.sina.push.response;

public class PushMsgPacket extends Packet {

	private String mMsgID;
	private String mMsgData;
	/** 1: 需要回送PushFeedBack */
	private int mFeedBack;

	public PushMsgPacket(String msgID, String msgData, int feedBack) {
		mMsgID = msgID;
		mMsgData = msgData;
		mFeedBack = feedBack;
	}

	public String getMsgID() {
		return mMsgID;
	}

	public String getMsgData() {
		return mMsgData;
	}

	public int getFeedBack() {
		return mFeedBack;
	}

	@Override
	public String toString() {
		return "PushMsgPacket[msgid=" + mMsgID + ",feedback=" + mFeedBack + ",data=" + mMsgData + "]";
	}
}
