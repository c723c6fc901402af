package com.sina.push.response;

import java.util.ArrayList;

public class HttpPushMsgPacket extends Packet {

	private int mResult;
	private ArrayList<PushMsgPacket> mPushMsgList = new ArrayList<PushMsgPacket>();

	public HttpPushMsgPacket(int result) {
		mResult = result;
	}

	public int getResult() {
		return mResult;
	}

	public int getMessageCount() {
		return mPushMsgList.size();
	}

	public ArrayList<PushMsgPacket> getPushMsgList() {
		return mPushMsgList;
	}

	@Override
	public String toString() {
		return "HttpPushMsgPacket[result=" + mResult + ",count=" + getMessageCount() + "]";
	}
}
