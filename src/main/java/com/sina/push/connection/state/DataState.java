/*
 * Runs the data phase of the push connection after login. It may notify the app, sends a heartbeat
 * and arms the heartbeat alarm, then loops reading packets from the task's SocketManager and
 * dispatches each type to a handler. Heartbeat and push packets refresh the task's last-active
 * time, and push and action packets may send a reply on the same socket. The loop ends only
 * through a disconnect packet or an exception, and the finally block then cancels the alarm and
 * heartbeat timeout timer, closes the socket and logs how long the data phase lasted.
 */
package com.sina.push.connection.state;

import android.content.Intent;
import android.os.SystemClock;

import com.sina.push.connection.PushTaskManager;
import com.sina.push.connection.SocketPushTask;
import com.sina.push.exception.PushParseException;
import com.sina.push.message.ActionFeedbackMessage;
import com.sina.push.message.ClickFeedBackMessage;
import com.sina.push.message.PushFeedBackMessage;
import com.sina.push.model.ActionResult;
import com.sina.push.model.ControlInfo;
import com.sina.push.net.socket.BinMessage;
import com.sina.push.parser.BinMessageParser;
import com.sina.push.response.ActionPacket;
import com.sina.push.response.ClickMsgPacket;
import com.sina.push.response.DisconnectPacket;
import com.sina.push.response.HeartBeatPacket;
import com.sina.push.response.Packet;
import com.sina.push.response.PushMsgPacket;
import com.sina.push.response.WesyncMsgPacket;
import com.sina.push.service.PushAlarmManager;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;

import java.io.IOException;

/**
 * push链接时的长连接数据链接状态。 <br/>
 * 实现数据处理处，处理接收服务器的各种数据通知、处理长连接的心跳、收到命令后的回应等...
 * 
 * @see IPushState
 * @see PushTaskManager
 */
public class DataState implements IPushState {

	private PushTaskManager pushTaskManager;
	private PreferenceUtil mPref;
	private PushLogMgr mLogMgr;
	private SocketPushTask mSocketTask;
	private PushAlarmManager mAlarmMgr;

	/**
	 * DataState的构造函数
	 * 
	 * @param socketTask
	 *            push数据任务
	 */
	public DataState(SocketPushTask socketTask) {
		this.mSocketTask = socketTask;
		pushTaskManager = mSocketTask.getPushTaskManager();
		mPref = this.mSocketTask.getPrefUtil();
		mLogMgr = this.mSocketTask.getLogMgr();
		mAlarmMgr = mSocketTask.getSinaPushService().getPushAlarmManager();
	}

	/**
	 * 通知APP用户已切换或通道已打开
	 */
	private void callbackToApp() {
		ActionResult mResult = new ActionResult();

		// The switch-user flag is cleared once it has been reported, so later entries into this
		// state report openChannel instead.
		if (mSocketTask.isSwitchUser()) {
			mResult.setAction("SwitchUser");
			mSocketTask.setSwitchUser(false);
		} else {
			mResult.setAction("openChannel");
		}

		mResult.setResultCode(1);

		final Intent intent = new Intent();
		intent.putExtra("action", 10008);
		intent.putExtra("KEY_MSG_ACTION_SWITCH_CHANNEL", mResult);
		// The broadcast action is the fixed prefix plus the appid, so only receivers registered
		// for that appid's action get it.
		intent.setAction("com.sina.push.msg.broadcast." + mPref.getAppid());
		mSocketTask.getSinaPushService().sendBroadcast(intent);
	}

	/**
	 * 请求方法：发送心跳并循环读取服务器数据包
	 * 
	 * @see IPushState
	 * @return 连接状态code
	 */
	@Override
	public int request() {
		LogUtil.info("PushTask.DataState");

		if ("1004".equals(mPref.getAppid())) {
			callbackToApp();
		}

		mLogMgr.writeLog(String.valueOf(6), PreferenceUtil.getInstance(mSocketTask.getSinaPushService()).getNetStatus()
				.toString());
		try {
			// The heartbeat goes out before the alarm is armed. Alarm 2 is registered with the
			// task's active interval, measured from the same elapsedRealtime value that is stored
			// as the last-active time.
			mSocketTask.sendHeartBeat();

			long time = SystemClock.elapsedRealtime();
			long interval = mSocketTask.getHeartBeatActiveInteval();
			mSocketTask.setLastSocketActiveTime(time);
			mAlarmMgr.registerAlarm(2, interval, time);
			// 每次进入DataState数据读取循环，先将socket连接的打开时间作为起始时间注入锚
			mSocketTask.setDataStateAnchor(System.nanoTime());
			// There is no normal exit from this loop: returns happen only through
			// dealDisconnectPacket or a catch, and the finally block runs in every case.
			while (true) {

				BinMessage responseMessage = mSocketTask.getSocketMgr().readBinMessage();
				Packet response = BinMessageParser.parse(responseMessage);

				LogUtil.info("接收到數據包::" + response);

				if (response instanceof HeartBeatPacket) {
					LogUtil.verbose("PushTask.DataState.receiveHeartBeat");
					mSocketTask.setLastSocketActiveTime(SystemClock.elapsedRealtime());
					dealHeartBeatPacket(response);
				} else if (response instanceof PushMsgPacket) {// 推送消息
					dealPushMsgPacket(response);
					mSocketTask.setLastSocketActiveTime(SystemClock.elapsedRealtime());
				} else if (response instanceof DisconnectPacket) {// 断线包标记
					LogUtil.info("接收离线包！");
					return dealDisconnectPacket(response);
				} else if (response instanceof ClickMsgPacket) {
					// Click, action and sync packets do not update the last-active time, and
					// packet types not matched here are read and dropped.
					dealClickMsgPacket(response);
				} else if (response instanceof ActionPacket) {
					dealActionPacket(response);
				} else if (response instanceof WesyncMsgPacket) {
					if ("1004".equals(mPref.getAppid())) {
						dealSyncMsgPacket(response);
					}
				}
			}
		} catch (InterruptedException e) {
			shutdownConnection();
			mLogMgr.writeLog(String.valueOf(14), DataState.class.getName(), "request", e.getMessage());
			mSocketTask.setState(mSocketTask.getConnectionState());
			// Interrupts, including those rethrown from the sleeps in dealDisconnectPacket, return
			// 1 after moving the task back to the connection state.
			return 1;
		} catch (PushParseException e) {
			LogUtil.error("DataState: msg purse Error", e);
			mLogMgr.writeLog(String.valueOf(14), DataState.class.getName(), "request", e.getMessage());
			// Parse errors leave the task's state unchanged and return 80; the finally block still
			// closes the socket.
			return 80;
		} catch (IOException e) {
			shutdownConnection();
			LogUtil.error("DataState IOExcption : ", e);
			mLogMgr.writeIOExLog(e, "DataState");
			mSocketTask.setState(mSocketTask.getConnectionState());
			return 48;
		} finally {
			// 确保当从while退出时，必须清除闹钟，关闭连接，并记录log
			mAlarmMgr.cancleAlarm(2);
			mSocketTask.cancleHBTimeOutTimer();
			shutdownConnection();
			// The anchor was set before the loop, and dividing nanoseconds by 1,000,000 gives
			// milliseconds. A 90 s session gives 90,000 and is logged, while 500 or 4,000,000
			// falls outside the exclusive 1,000–3,600,000 window and is skipped.
			long duration = (System.nanoTime() - mSocketTask.getDataStateAnchor()) / 1000000;

			if (duration > 1000 && duration < (1000 * 3600)) { // 只统计1~3600秒的时间间隔
				LogUtil.info("socket offline, duration= " + duration + "ms");
				mLogMgr.writeLog(String.valueOf(15), PreferenceUtil
						.getInstance(mSocketTask.getSinaPushService()).getNetStatus().toString(), String
						.valueOf(duration));
			}
		}
	}

	private void shutdownConnection() {
		if (mSocketTask.getSocketMgr() != null) {
			mSocketTask.getSocketMgr().shutDownConnection();
		}
	}

	/**
	 * Stores the interval on the task; it takes effect the next time request reads it to register
	 * the alarm.
	 */
	public void updateHeartBeatInterval(long interval) {
		mSocketTask.setHeartBeatActiveInteval(interval);
	}

	private void dealActionPacket(Packet response) throws IOException {
		ActionPacket actionResponse = (ActionPacket) response;

		// Types up to 100 are handled here, and of those only type 1 does anything. Larger types
		// are forwarded to the app as a ControlInfo broadcast with action 10004.
		if (actionResponse.getType() <= 100) {
			int status = 0;
			if (actionResponse.getType() == 1) {
				int resultFlag = actionResponse.getValue();
				mPref.setCommandLoggableFlag(resultFlag);
				// Reads the flag back after storing it to confirm the save. For example, value 3
				// read back as 3 gives status 0, and any mismatch gives 1. The feedback echoes the
				// type, the requested value and the status.
				int saveResult = mPref.getCommandLoggableFlag();
				LogUtil.verbose("setCommandLoggableFlag Result = " + saveResult);
				// status 0代表成功，1代表失败
				status = (resultFlag != saveResult) ? 1 : 0;
				ActionFeedbackMessage actionMsg = new ActionFeedbackMessage(
						actionResponse.getType(), resultFlag, status);
				try {
					BinMessage actionMsgBm = actionMsg.getBinMessage();
					mSocketTask.getSocketMgr().sendMessageOnly(actionMsgBm);
					LogUtil.debug("socket->send: " + actionMsg);
					mLogMgr.writeLog(String.valueOf(16), "ActionMessage",
							String.valueOf(actionMsgBm), String.valueOf(actionResponse.getSize()));
				} catch (IOException e) {
					throw e;
				}
			}
		} else {
			// 100以上的指令交给上层处理，这里透传给客户端
			LogUtil.debug("控制指令大于100，透传给客户端处理");
			ControlInfo mInfo = new ControlInfo();
			mInfo.setType(actionResponse.getType());
			mInfo.setValue(actionResponse.getValue());
			final Intent intent = new Intent();
			intent.putExtra("action", 10004);
			intent.putExtra("KEY_MSG_COMMAND_INFO", mInfo);
			intent.setAction("com.sina.push.msg.broadcast." + mPref.getAppid());
			mSocketTask.getSinaPushService().sendBroadcast(intent);
		}
	}

	private void dealHeartBeatPacket(Packet response) {
		if (mSocketTask != null) {
			mSocketTask.dealHeartBeat((HeartBeatPacket) response);
		}
	}

	private void dealPushMsgPacket(Packet response) throws IOException {
		PushMsgPacket pushResponse = (PushMsgPacket) response;
		// The app is notified before any acknowledgement. Only packets with feedback flag 1 get a
		// PushFeedBackMessage carrying the message id and aid, and a failed send propagates as
		// IOException, which ends the data loop.
		mSocketTask.getSinaPushService().onPush(pushResponse);

		if (1 == pushResponse.getFeedBack()) {
			PushFeedBackMessage pushFeedBack = new PushFeedBackMessage(
					String.valueOf(pushResponse.getMsgID()), mPref.getAid());
			try {
				BinMessage pushFeedBackBm = pushFeedBack.getBinMessage();
				mSocketTask.getSocketMgr().sendMessageOnly(pushFeedBackBm);
				LogUtil.debug("socket->send: " + pushFeedBack);

				if (response != null) {
					mLogMgr.writeLog(String.valueOf(7), pushResponse.getMsgID(), mPref.getAid(),
							String.valueOf(pushFeedBackBm.getSize()), String.valueOf(response.getSize()));
				}
			} catch (IOException e) {
				throw e;
			}
		}
	}

	private int dealDisconnectPacket(Packet response) throws InterruptedException {
		DisconnectPacket disconnectResponse = (DisconnectPacket) response;
		// Waits the server-given seconds before closing; for example, closeWait 5 sleeps 5,000 ms.
		// If reconnectWait is -1 it returns 64 at once, otherwise it sleeps reconnectWait seconds
		// and returns 0. Both paths move the task to the connection state.
		int closeWait = disconnectResponse.getCloseWait(); // 延迟关闭时间
		int reconnectWait = disconnectResponse.getReconnectWait(); // 延迟重连时间

		try {
			Thread.sleep(closeWait * 1000);

			// 关闭socket连接
			mSocketTask.getSocketMgr().shutDownConnection();
			// 服务端触发心跳断线，关闭连接则取消下一個心跳闹鐘注册
			mAlarmMgr.cancleAlarm(2);

			mLogMgr.writeLog(String.valueOf(18),
					String.valueOf(disconnectResponse.getReason()),
					String.valueOf(disconnectResponse.getCloseWait()),
					String.valueOf(disconnectResponse.getReconnectWait()));

			if (-1 == reconnectWait) {
				// 不再重连
				mSocketTask.setState(mSocketTask.getConnectionState());
				return 64;
			} else {
				Thread.sleep(reconnectWait * 1000);
				mSocketTask.setState(mSocketTask.getConnectionState());
			}
		} catch (InterruptedException e) {
			throw e;
		}
		return 0;
	}

	private void dealClickMsgPacket(Packet response) {
		ClickMsgPacket cpacket = (ClickMsgPacket) response;
		LogUtil.debug("ClickFeedBack received result : " + cpacket.getResult());
		// Result 0 only drops the pending feedback entry for that message id, while result 1 drops
		// it and sends it again through the task. Other results and ids not in the map are
		// ignored.
		if (cpacket.getResult() == 0) { // 0，成功
			if (mSocketTask.getClickFeedBackMessageHashMaps().containsKey(cpacket.getMsgID())) {
				mSocketTask.getClickFeedBackMessageHashMaps().remove(cpacket.getMsgID());
				LogUtil.debug("ClickFeedBack received result = 0 and remove msgid from hashMap. ");
			}
		} else if (cpacket.getResult() == 1) {
			if (mSocketTask.getClickFeedBackMessageHashMaps().containsKey(cpacket.getMsgID())) {
				ClickFeedBackMessage clickFeedBackMessage = mSocketTask
						.getClickFeedBackMessageHashMaps().get(cpacket.getMsgID());
				mSocketTask.getClickFeedBackMessageHashMaps().remove(cpacket.getMsgID());
				mSocketTask.sendClickFeedBack(clickFeedBackMessage);
			}
		}
	}

	private void dealSyncMsgPacket(Packet response) {
		WesyncMsgPacket pushResponse = (WesyncMsgPacket) response;

		// Sync packets reach this only when the appid is "1004", and they are handed to the
		// service's onBusiness.
		pushTaskManager.getSinaPushService().onBusiness(pushResponse);
	}

}
