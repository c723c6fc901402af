package com.sina.push.response;

public class DisconnectPacket extends Packet {

	private int mCloseWait;
	private int mReconnectWait;
	private int mReason;

	public DisconnectPacket(int closeWait, int reconnectWait, int reason) {
		mCloseWait = closeWait;
		mReconnectWait = reconnectWait;
		mReason = reason;
	}

	public int getCloseWait() {
		return mCloseWait;
	}

	public int getReconnectWait() {
		return mReconnectWait;
	}

	public int getReason() {
		return mReason;
	}

	@Override
	public String toString() {
		return "DisconnectPacket[close=" + mCloseWait + ",reconnect=" + mReconnectWait + ",reason=" + mReason + "]";
	}
}
