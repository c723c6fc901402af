/*
 * Wraps one SocketPushTask created in the constructor and forwards lifecycle, connection-check,
 * feedback, heartbeat, upload and proxy calls to it. Each forwarding method does nothing when the
 * task is null. The manager also exposes the owning service to the tasks built with it.
 */
package com.sina.push.connection;

import com.sina.push.message.ClickFeedBackMessage;
import com.sina.push.message.DeleteFeedBackMessage;
import com.sina.push.message.UploadMessage;
import com.sina.push.service.SinaPushService;
import com.sina.push.utils.LogUtil;

/**
 * 推送任务管理类
 * 
 */
public class PushTaskManager {

	private SinaPushService mSinaPush;
	private SocketPushTask mSocketPushTask;

	public PushTaskManager(SinaPushService sinaPush) {
		mSinaPush = sinaPush;
		// The socket task receives this manager while the constructor is still running.
		mSocketPushTask = new SocketPushTask(this);
	}

	/**
	 * 启动SocketPush
	 */
	public void startSocketPush() {
		if (mSocketPushTask != null) {
			mSocketPushTask.startSocketPush();
		}
	}

	/**
	 * 检查长连接
	 */
	public void checkSocketPush(boolean startConnectionDetect,
			boolean isQuickReconn) {
		if(mSocketPushTask != null) {
			mSocketPushTask.checkSocketPush(startConnectionDetect, isQuickReconn);
		}
	}

	/**
	 * 关闭SocketPush
	 */
	public void stopSocketPush() {
		if (mSocketPushTask != null) {
			mSocketPushTask.stopSocketPush();
		}
	}

	public void restartSocketPush() {
		if (mSocketPushTask != null) {
			mSocketPushTask.restartSocketPush();
		}
	}
	
	/**
	 * 输出长连接状态及重试次数日志
	 */
	public void startHttpPushIfSocketIsNotWork(long socketTcpConnFailedTimes) {
		// Only logs three things: whether the runner loop is active, the connection state and the
		// failure count passed in. State 0 is logged as unavailable, 1 as available and any other
		// value as unknown. Nothing is started.
		LogUtil.info("长连接中死循環状态:" +isSocketPushTaskRunnerRunning());
		int socketState = getSocketConnectionState();
		if (socketState == 0) {
			LogUtil.info("線程长连接連接狀態:不可用");
		} else if (socketState == 1) {
			LogUtil.info("線程长连接連接狀態:可用");
		} else {
			LogUtil.info("線程长连接連接狀態:未知");
		}
		LogUtil.info("长连接重试次数:"+socketTcpConnFailedTimes);
	}

	private boolean isSocketPushTaskRunnerRunning() {
		// Reports false when there is no socket task.
		return mSocketPushTask != null ? mSocketPushTask.isSocketPushTaskRunnerRunning() : false;
	}

	public int getSocketConnectionState() {
		// Returns 0 when there is no socket task. The logging method reports that as unavailable,
		// and HttpPushTask sends it as lc_state.
		return mSocketPushTask != null ? mSocketPushTask
				.getSocketConnectionState() : 0;
	}

	public SocketPushTask getSocketPushTask() {
		// Both branches return the field unchanged, so callers must still handle null.
		return mSocketPushTask == null ? null : mSocketPushTask;
	}

	public SinaPushService getSinaPushService() {
		return mSinaPush;
	}

	/**
	 * 发送删除反馈
	 */
	public void sendDeleteFeedBack(DeleteFeedBackMessage deleteMessage) {
		if (null != mSocketPushTask) {
			mSocketPushTask.sendDeleteFeedBack(deleteMessage);
		}
	}
	
	/**
	 * 发起心跳
	 */
	public void sendHeartBeat() {
		if(mSocketPushTask != null) {
			mSocketPushTask.sendHeartBeat();
		}
	}
	
	/**
	 * 发送点击反馈
	 */
	public void sendClickFeedBack(ClickFeedBackMessage clickMessage) {
		if(mSocketPushTask != null) {
			mSocketPushTask.sendClickFeedBack(clickMessage);
		}
	}

	/**
	 * 按代理设置重启长连接
	 */
	public void restartSocketPushByProxy(boolean proxyCheckOrNot) {
		if(mSocketPushTask != null) {
			mSocketPushTask.restartSocketPushByProxy(proxyCheckOrNot);
		}
	}

	/**
	 * 发送上传数据
	 */
	public void sendUploadData(UploadMessage uploadMessage) {
		// A null message is skipped. Otherwise only its binary form is handed to the socket task.
		if(null != uploadMessage && null != mSocketPushTask) {
			mSocketPushTask.sendUploadMessage(uploadMessage.getBinMessage());
		}
		
	}

	public void setHbTreadFlag(boolean flag) {
		if (null != mSocketPushTask) {
			// Forwards the heartbeat thread flag unchanged.
			mSocketPushTask.sethBFlag(flag);
		}
		
	}

}
