/*
 * Same body layout as the click feedback frame (msgid, aid, time), but tagged DELETE_FEEDBACK so
 * the two can be told apart.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import java.io.IOException;

public class DeleteFeedBackMessage {
	private String mMsgId;
	private String mAid;
	private int mTime;

	public DeleteFeedBackMessage(String msgId, String aid, int time) {
		mMsgId = msgId;
		mAid = aid;
		mTime = time;
	}

	public BinMessage getBinMessage() throws IOException {
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.DELETE_FEEDBACK, (byte) SocketManager.serialno++)
				.addData(mMsgId).addData(mAid).addData(mTime, 4)
				.create();
	}

	@Override
	public String toString() {
		return "DeleteFeedBackMessage[msgid=" + mMsgId + ",aid=" + mAid + ",time=" + mTime + "]";
	}
}
