/*
 * Logs in on the gateway socket that the connection state chose. It opens a SocketManager, sends
 * an AuthMessage built from stored identity fields, waits for the reply and parses it. Every path
 * moves the task's state: to the data state on success, back to the connection state otherwise.
 * The return code tells the task which kind of failure occurred.
 */
package com.sina.push.connection.state;

import com.sina.push.connection.SocketPushTask;
import com.sina.push.exception.PushParseException;
import com.sina.push.message.AuthMessage;
import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import com.sina.push.parser.BinMessageParser;
import com.sina.push.response.AuthPacket;
import com.sina.push.response.Packet;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;

import java.io.IOException;

/**
 * push链接时的登录状态：连接ConnectionState取得的网关，发送登录身份验证，成功后保留该连接进入DataState。
 *
 * @see ConnectionState
 * @see DataState
 */
public class LoginState implements IPushState {

	private SocketPushTask mSocketTask;
	private PreferenceUtil mPref;
	private PushLogMgr mLogMgr;

	public LoginState(SocketPushTask pushTask) {
		this.mSocketTask = pushTask;
		mPref = mSocketTask.getPrefUtil();
		mLogMgr = mSocketTask.getLogMgr();
	}

	@Override
	public int request() {
		LogUtil.info("PushTask.LoginState");
		SocketManager socketManager = null;
		try {
			// Created inside the try, so a failed connect lands in the IOException branch while
			// socketManager is still null.
			socketManager = new SocketManager(mSocketTask.getGateway(), mSocketTask.getGatewayPort(),
					mSocketTask.getSinaPushService(), SocketPushTask.isProxy());
			AuthMessage authMessage = new AuthMessage(mPref.getAid(), mPref.getGdid(), mPref.getClient_ua(),
					mPref.getGsid(), Integer.parseInt(mPref.getAppid()), "", mPref.getCanPushFlag(), 0);
			BinMessage responseMsg = socketManager.sendMessageWithResponse(authMessage.getBinMessage());
			LogUtil.debug("socket->send: " + authMessage);

			Packet response = BinMessageParser.parse(responseMsg);
			LogUtil.debug("socket->recv: " + response);

			// Result 0 is the only success; the socket is handed to the task and left open for the
			// data state.
			if (response instanceof AuthPacket && ((AuthPacket) response).getResult() == 0) {
				mSocketTask.setSocketMgr(socketManager);
				mSocketTask.setState(mSocketTask.getDataState());
				return SocketPushTask.SWITCH_NORMAL;
			}
			// Any other reply closes this socket before falling back, so no half-authenticated
			// connection is kept.
			socketManager.shutDownConnection();
			mSocketTask.setState(mSocketTask.getConnectionState());
			if (response instanceof AuthPacket) {
				mLogMgr.writeLog(String.valueOf(10), "deal LoginPacket", String.valueOf(((AuthPacket) response).getResult()),
						response.toString());
				// A result equal to GDID_INVALIDATE is passed through as the return code. Other
				// login failures map to SWITCH_APIERR, and a reply that is not an AuthPacket at
				// all maps to SWITCH_LOCALERR.
				return ((AuthPacket) response).getResult() == SocketPushTask.GDID_INVALIDATE ? SocketPushTask.GDID_INVALIDATE
						: SocketPushTask.SWITCH_APIERR;
			}
			return SocketPushTask.SWITCH_LOCALERR;
		} catch (PushParseException e) {
			LogUtil.error("LoginState: msg purse Error", e);
			mLogMgr.writeLog(String.valueOf(14), LoginState.class.getName(), "request", e.getMessage());
		} catch (IOException e) {
			LogUtil.error("LoginState: io Error", e);
			mLogMgr.writeIOExLog(e, "LoginState");
		}
		// Parse and IO failures both end here: the socket is closed if it was opened, and the task
		// restarts from the connection state with SWITCH_NETWORK.
		if (socketManager != null) {
			socketManager.shutDownConnection();
		}
		mSocketTask.setState(mSocketTask.getConnectionState());
		return SocketPushTask.SWITCH_NETWORK;
	}
}
