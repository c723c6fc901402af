/*
 * Timer task armed for 10 seconds by the heartbeat send; if no heartbeat reply cancels it first,
 * it closes the socket connection through the SocketManager.
 */
package com.sina.push.connection;

import com.sina.push.net.socket.SocketManager;
import com.sina.push.utils.LogUtil;

import java.util.TimerTask;

class CancleHBTimerTask extends TimerTask {

	private SocketManager mgr;
	final SocketPushTask task ;

	public CancleHBTimerTask(SocketPushTask task, SocketManager mgr) {
		this.task = task ;
		this.mgr = mgr;
	}

	@Override
	public void run() {
		LogUtil.info("HeartBeat No Response, shut down Connection");
		if (mgr != null) {
			mgr.shutDownConnection();
		}
	}

}
