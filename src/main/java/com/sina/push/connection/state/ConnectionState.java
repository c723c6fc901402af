/*
 * Opens the long-lived push socket and logs in. It picks the gateway host and port, tries to
 * create a SocketManager for each host slot in turn, sends a ConnectMessage built from stored
 * preferences, and passes an AuthPacket reply to SocketPushTask.dealAuthResult. It also times the
 * attempt and records upload and download sizes in an EventRecord written to the push log. A
 * non-auth reply, parse error or I/O error sends the task back to this same connection state.
 */
package com.sina.push.connection.state;

import com.sina.push.connection.SocketPushTask;
import com.sina.push.exception.PushParseException;
import com.sina.push.message.ConnectMessage;
import com.sina.push.model.EventRecord;
import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import com.sina.push.parser.BinMessageParser;
import com.sina.push.response.AuthPacket;
import com.sina.push.response.Packet;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;
import com.sina.push.utils.SinaPushUtil;

import java.io.IOException;
import java.util.Arrays;

/**
 * push链接时的长连接链接状态。
 * 
 * @see IPushState
 * @see DataState
 */
public class ConnectionState implements IPushState {

	private SocketPushTask mSocketTask;
	private PreferenceUtil mPref;
	private PushLogMgr mLogMgr;

	/**
	 * There are three host slots, tried in order. The constructor sets mRetryNum to this array's
	 * length, so the number of connect attempts equals the slot count.
	 */
	private String[] mConnDNS = new String[] { "gateway.push.example", "gateway.push.example", "gateway.push.example" };

	private int mConnPort = 4828;

	private int mRetryNum = 3;

	private EventRecord connRecord;

	/**
	 * ConnectionState的构造函数
	 * 
	 * @param pushTask
	 *            push数据任务
	 */
	public ConnectionState(SocketPushTask pushTask) {

		this.mSocketTask = pushTask;
		mPref = mSocketTask.getPrefUtil();
		mLogMgr = mSocketTask.getLogMgr();
		mRetryNum = mConnDNS.length;
		connRecord = new EventRecord();
	}

	/**
	 * 请求方法：Socket长连接请求连接，发送登陆身份验证请求
	 * 
	 * @see IPushState
	 * @return 连接状态code
	 */
	@Override
	public int request() {
		LogUtil.info("PushTask.ConnectionState");
		SocketManager socketManager = null;
		int resCode;
		connRecord.setName("3");
		long _time0 = System.nanoTime();
		// These overrides assign the fields themselves, so the replaced hosts and port stay in
		// effect for later calls on this instance.
		if (SinaPushUtil.isSAEVersion(mSocketTask.getSinaPushService())) {
			mConnDNS = new String[]{"203.0.113.10", "203.0.113.10", "203.0.113.10"};
			mConnPort = 4828;
		}
		// 网关地址设置(测试时指向本机)优先于上面的地址
		String gatewayAddress = mPref.getGatewayAddress();
		if (gatewayAddress != null) {
			// The last colon splits host from port. For example, a value ending in ":5000" gives
			// port 5000, and everything before that colon is the host; that host then fills all
			// three slots.
			int colon = gatewayAddress.lastIndexOf(':');
			String host = gatewayAddress.substring(0, colon);
			mConnDNS = new String[]{host, host, host};
			mConnPort = Integer.parseInt(gatewayAddress.substring(colon + 1));
		}
		LogUtil.info("mConnDNS:" + Arrays.toString(mConnDNS));
		LogUtil.info("mConnPort:" + mConnPort);

		// Each iteration tries the next host slot. The first SocketManager that is created ends
		// the loop, and a failure on the last slot returns 48 before anything is sent.
		for (int i = 0; i < mRetryNum; i++) {
			try {
				if (socketManager == null) {
					socketManager = new SocketManager(mConnDNS[i],
							mConnPort, mSocketTask.getSinaPushService(), SocketPushTask.isProxy());
				}
				break;
			} catch (IOException e) {
				LogUtil.error("Conn IOException:" + e.getMessage());
				mLogMgr.writeIOExLog(e, "ConnectionState");
				if (i >= (mRetryNum - 1)) {// 如果历史地址全部试完，则程序结束
					LogUtil.error("ConnectionState: io Error", e);
					return 48;
				}
				continue;
			}
		}

		try {
			String gateWay_ID = mPref.getGateWay_ID();
			String appid = mPref.getAppid();
			ConnectMessage connectMsg = new ConnectMessage(mPref.getAid(), gateWay_ID, mPref.getClient_ua(),
					Integer.parseInt(appid), mPref.getGsid(), mPref.getUid(), "",
					0);
			BinMessage authBm = connectMsg.getBinMessage();
			connRecord.setUpdata(authBm.getSize());

			LogUtil.info("发送连接信息::" + connectMsg);

			BinMessage responseMsg = socketManager.sendMessageWithResponse(authBm);

			// The whole reply is already read, so the socket is closed before parsing; the
			// non-auth and error branches close it again through shutdownConnection.
			socketManager.shutDownConnection();

			connRecord.setDowndata(responseMsg.getSize());

			Packet response = BinMessageParser.parse(responseMsg);

			LogUtil.info("接收到连接信息::" + response);

			if (response instanceof AuthPacket) {
				AuthPacket authPacket = (AuthPacket) response;
				resCode = mSocketTask.dealAuthResult(authPacket);
				// 上传connect事件统计日志
				connRecord.setTime((System.nanoTime() - _time0) / 1000000L); // 统计以毫秒为单位
				mLogMgr.writeLog(connRecord.getName(), mPref.getAid(),
						PreferenceUtil.getInstance(mSocketTask.getSinaPushService()).getNetStatus().toString(),
						String.valueOf(connRecord.getTime()), String.valueOf(connRecord.getUpdata()),
						String.valueOf(connRecord.getDowndata()));

			} else {// 对于非auth响应包一律作挂起并重新connect处理
				shutdownConnection(socketManager);
				mSocketTask.setState(mSocketTask.getConnectionState());
				resCode = 49;
			}
		} catch (PushParseException e) {
			shutdownConnection(socketManager);
			LogUtil.error("CoonnetionState: msg purse Error", e);
			mLogMgr.writeLog(String.valueOf(14), ConnectionState.class.getName(), "request", e.getMessage());
			mSocketTask.setState(mSocketTask.getConnectionState());
			resCode = 48;
		} catch (IOException e) {
			shutdownConnection(socketManager);
			LogUtil.error("CoonnetionState: io Error:", e);
			mLogMgr.writeIOExLog(e, "ConnectionState");
			mSocketTask.setState(mSocketTask.getConnectionState());
			resCode = 48;
		}

		return resCode;
	}

	private void shutdownConnection(SocketManager socketManager) {
		if (socketManager != null) {
			socketManager.shutDownConnection();
		}
	}

}
