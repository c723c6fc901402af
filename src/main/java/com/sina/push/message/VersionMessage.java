/*
 * Builds the VERSION frame that announces protocol version 1.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;

public class VersionMessage {
	/** 协议版本号 */
	public static final int VERSION = 1;

	public BinMessage getBinMessage() {
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.VERSION, (byte) SocketManager.serialno++)
				.addData(VERSION, 4)
				.create();
	}

	@Override
	public String toString() {
		return "VersionMessage[version=" + VERSION + "]";
	}
}
