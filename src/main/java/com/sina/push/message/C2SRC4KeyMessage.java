/*
 * Puts the given key bytes, as passed, into an RC4_KEY frame.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;

public class C2SRC4KeyMessage {
	private byte[] mKey;

	public C2SRC4KeyMessage(byte[] key) {
		mKey = key;
	}

	public BinMessage getBinMessage() {
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.RC4_KEY, (byte) SocketManager.serialno++)
				.addData(mKey)
				.create();
	}

	@Override
	public String toString() {
		// Only the key length is logged, never its bytes; a null key shows as 0.
		return "C2SRC4KeyMessage[keyLength=" + (mKey == null ? 0 : mKey.length) + "]";
	}
}
