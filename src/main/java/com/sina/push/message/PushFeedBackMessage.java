/*
 * Acknowledges a received push by message id and aid in a PUSH_FEEDBACK frame.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import java.io.IOException;

public class PushFeedBackMessage {
	private String mMsgId;
	private String mAid;

	public PushFeedBackMessage(String msgId, String aid) {
		mMsgId = msgId;
		mAid = aid;
	}

	public BinMessage getBinMessage() throws IOException {
		// The two strings make up the whole body, with msgid before aid.
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.PUSH_FEEDBACK, (byte) SocketManager.serialno++)
				.addData(mMsgId).addData(mAid)
				.create();
	}

	@Override
	public String toString() {
		return "PushFeedBackMessage[msgid=" + mMsgId + ",aid=" + mAid + "]";
	}
}
