/*
 * Builds the keep-alive frame carrying aid and app id, and remembers the size of the last frame it
 * built.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import java.io.IOException;

public class HeartBeatMessage {
	private String mAid;
	private int mAppid;
	private int mSize;

	public HeartBeatMessage(String aid, int appid) {
		mAid = aid;
		mAppid = appid;
	}

	/** 最近一次生成的消息大小 */
	public int getSize() {
		// Stays 0 until getBinMessage has run once.
		return mSize;
	}

	public BinMessage getBinMessage() throws IOException {
		BinMessage msg = new BinMessage.Builder((byte) SocketManager.flag, MessageType.HEARTBEAT,
				(byte) SocketManager.serialno++).addData(mAid).addData(mAppid, 4).create();
		// Recorded here so callers can read the size after sending without building the frame
		// again.
		mSize = msg.getSize();
		return msg;
	}

	@Override
	public String toString() {
		return "HeartBeatMessage[aid=" + mAid + ",appid=" + mAppid + "]";
	}
}
