package com.sina.push.response;

public class WesyncMsgPacket extends Packet {

	private String mLogid;
	private byte[] mDowndata;

	public WesyncMsgPacket(String logid, byte[] downdata) {
		mLogid = logid;
		mDowndata = downdata;
	}

	public String getLogid() {
		return mLogid;
	}

	public byte[] getDowndata() {
		return mDowndata;
	}

	@Override
	public String toString() {
		return "WesyncMsgPacket[logid=" + mLogid + "]";
	}
}
