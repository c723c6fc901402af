/*
 * Builds a CONNECT frame from account, gateway and app fields plus an extra string and a flag.
 */
package com.sina.push.message;

import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import java.io.IOException;

public class ConnectMessage {
	private String mAid;
	private String mGatewayId;
	private String mUa;
	private int mAppid;
	private String mGsid;
	private long mUid;
	private String mExtra;
	private int mFlag;

	public ConnectMessage(String aid, String gatewayId, String ua, int appid, String gsid, long uid, String extra,
			int flag) {
		mAid = aid;
		mGatewayId = gatewayId;
		mUa = ua;
		mAppid = appid;
		mGsid = gsid;
		mUid = uid;
		mExtra = extra;
		mFlag = flag;
	}

	public BinMessage getBinMessage() throws IOException {
		// uid is the only long field and goes through addLongData; every other number uses addData
		// with a size argument. The call order is the frame layout.
		return new BinMessage.Builder((byte) SocketManager.flag, MessageType.CONNECT, (byte) SocketManager.serialno++)
				.addData(mAid).addData(mGatewayId).addData(mUa).addData(mAppid, 4).addData(mGsid)
				.addLongData(mUid).addData(mExtra).addData(mFlag, 1)
				.create();
	}

	@Override
	public String toString() {
		// Logging leaves out ua, gsid, extra and the flag.
		return "ConnectMessage[aid=" + mAid + ",gateway=" + mGatewayId + ",appid=" + mAppid + ",uid=" + mUid + "]";
	}
}
