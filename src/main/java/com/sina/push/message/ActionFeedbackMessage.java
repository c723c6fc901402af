/*
 * Encodes an ACTION_FEEDBACK frame carrying type, value and status, in that order.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import java.io.IOException;

public class ActionFeedbackMessage {
	private int mType;
	private int mValue;
	private int mStatus;

	public ActionFeedbackMessage(int type, int value, int status) {
		mType = type;
		mValue = value;
		mStatus = status;
	}

	public BinMessage getBinMessage() throws IOException {
		// Each call takes the next value of the shared SocketManager.serialno counter. The byte
		// cast keeps only its low 8 bits, so serial numbers wrap after 256 frames.
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.ACTION_FEEDBACK, (byte) SocketManager.serialno++)
				.addData(mType, 2).addData(mValue, 4).addData(mStatus, 1)
				.create();
	}

	@Override
	public String toString() {
		return "ActionFeedbackMessage[type=" + mType + ",value=" + mValue + ",status=" + mStatus + "]";
	}
}
