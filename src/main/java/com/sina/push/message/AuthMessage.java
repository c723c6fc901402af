/*
 * Builds the login frame that LoginState sends: four identity strings, the app id, an extra string
 * and two flags.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import java.io.IOException;

public class AuthMessage {
	private String mAid;
	private String mGdid;
	private String mUa;
	private String mGsid;
	private int mAppid;
	private String mExtra;
	private int mCanPush;
	private int mFlag;

	public AuthMessage(String aid, String gdid, String ua, String gsid, int appid, String extra, int canPush,
			int flag) {
		mAid = aid;
		mGdid = gdid;
		mUa = ua;
		mGsid = gsid;
		mAppid = appid;
		mExtra = extra;
		mCanPush = canPush;
		mFlag = flag;
	}

	public BinMessage getBinMessage() throws IOException {
		// The order of the addData calls is the order of the fields in the frame. Calling this
		// method twice uses up two serial numbers.
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.AUTH, (byte) SocketManager.serialno++)
				.addData(mAid).addData(mGdid).addData(mUa).addData(mGsid).addData(mAppid, 4).addData(mExtra)
				.addData(mCanPush, 1).addData(mFlag, 1)
				.create();
	}

	@Override
	public String toString() {
		// Only the identifying fields are logged; ua, gsid and the flags are left out.
		return "AuthMessage[aid=" + mAid + ",gdid=" + mGdid + ",appid=" + mAppid + "]";
	}
}
