/*
 * Performs a one-shot handshake: it opens a socket, sends an AuthMessage built from stored
 * preferences, parses the reply as an AuthPacket and passes it to the owning SocketPushTask, whose
 * dealAuthResult code becomes the return value. On a parse or I/O failure it moves the task back
 * to its connection state and returns 48.
 */
package com.sina.push.connection.state;

import com.sina.push.connection.SocketPushTask;
import com.sina.push.exception.PushParseException;
import com.sina.push.message.AuthMessage;
import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import com.sina.push.parser.BinMessageParser;
import com.sina.push.response.AuthPacket;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;

import java.io.IOException;

/**
 * push链接时的握手链接状态。
 * 
 * @see IPushState
 * @see ConnectionState
 */
@Deprecated
public class AuthState implements IPushState {

	private SocketPushTask mSocketTask;
	private PushLogMgr mLogMgr;
	private PreferenceUtil mPref;

	/**
	 * AuthState的构造函数
	 * 
	 * @param pushTask
	 *            push数据任务
	 */
	public AuthState(SocketPushTask pushTask) {
		this.mSocketTask = pushTask;
		mPref = mSocketTask.getPrefUtil();
		mLogMgr = mSocketTask.getLogMgr();
	}

	/**
	 * 请求方法：Socket长连接请求连接，发送握手请求
	 * 
	 * @see IPushState
	 * @return 连接状态code
	 */
	@Override
	public int request() {
		LogUtil.info("PushTask.AuthState");
		SocketManager socketManager = null;
		try {
			// Host is empty and port is 0 here, while ConnectionState passes a chosen gateway host
			// and port; proxy use follows SocketPushTask.isProxy().
			socketManager = new SocketManager("", 0, mSocketTask.getSinaPushService(), SocketPushTask.isProxy());
			AuthMessage authMessage = new AuthMessage(mPref.getAid(), mPref.getGdid(), mPref.getClient_ua(),
					"", Integer.parseInt(mPref.getAppid()), "", 1, 0);

			BinMessage responseMsg = socketManager.sendMessageWithResponse(authMessage.getBinMessage());
			LogUtil.debug("socket->send: " + authMessage);

			// The reply is already in memory, so the socket is closed before parsing; the finally
			// block closes it again so exception paths also release it.
			socketManager.shutDownConnection();

			AuthPacket response = (AuthPacket) BinMessageParser.parse(responseMsg);
			LogUtil.debug("socket->recv: " + response);

			return mSocketTask.dealAuthResult(response);
		} catch (PushParseException e) {
			LogUtil.error("AuthState: msg purse Error");
			mLogMgr.writeLog(String.valueOf(14), AuthState.class.getName(), "request", e.getMessage());
			mSocketTask.setState(mSocketTask.getConnectionState());
		} catch (IOException e) {
			mLogMgr.writeIOExLog(e, "AuthState");
			mSocketTask.setState(mSocketTask.getConnectionState());
		} finally {
			if (socketManager != null) {
				socketManager.shutDownConnection();
			}
		}

		// This is reached only after one of the catches, which have already moved the task to the
		// connection state.
		return 48;
	}

}
