/*
 * Sends a byte payload tagged with a log id in an UPLOAD frame.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;

public class UploadMessage {
	private byte[] mData;
	private String mLogid;

	public UploadMessage(byte[] data, String logid) {
		mData = data;
		mLogid = logid;
	}

	public BinMessage getBinMessage() {
		// The log id string is written before the data bytes, and both are sent exactly as passed.
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.UPLOAD, (byte) SocketManager.serialno++)
				.addData(mLogid).addData(mData)
				.create();
	}

	@Override
	public String toString() {
		return "UploadMessage[logid=" + mLogid + ",length=" + (mData == null ? 0 : mData.length) + "]";
	}
}
