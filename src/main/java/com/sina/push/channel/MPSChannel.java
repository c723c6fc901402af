/*
 * Implements the push channel that the service drives through Channel. init() registers a
 * notification-delete receiver, two alarm receivers keyed by the app id, a repeating alarm and a
 * screen-on receiver, then creates a PushTaskManager and starts socket push. operate() drops
 * commands whose channel code is not 0 and dispatches the rest by command code, mostly forwarding
 * them to the PushTaskManager. close() stops the manager, undoes the registrations and cancels
 * alarm types 5 and 2. The nanoTime anchor set in init() is shared by close() and the socket
 * checks to log how long the channel has run, so init() must come before the other calls.
 */
package com.sina.push.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.sina.push.connection.PushTaskManager;
import com.sina.push.message.ClickFeedBackMessage;
import com.sina.push.message.UploadMessage;
import com.sina.push.model.Command;
import com.sina.push.net.http.NetworkState;
import com.sina.push.receiver.ScreenMonitorReceiver;
import com.sina.push.service.PushAlarmManager;
import com.sina.push.service.SinaPushService;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;
import com.sina.push.utils.SinaPushUtil;

/**
 * 新浪MPS推送服务的通道
 */
public class MPSChannel implements Channel
{
	/**
	 * The owning service, cast from the constructor's Context; the preferences, log manager and
	 * alarm manager are all fetched from it.
	 */
	private SinaPushService mService;
	/**
	 * Package-visible so NotifyDeleteReceiver can read the app id and aid from it.
	 */
	PreferenceUtil mPref;
	private PushLogMgr mLogMgr;
	private PushAlarmManager mAlarmManager;
	/**
	 * Package-visible so NotifyDeleteReceiver can send delete feedback through it; it is null
	 * until init() and again after close().
	 */
	PushTaskManager mPushTaskManager = null;

	/** 发送心跳并且重新触发心跳，或者顺便检测是否需要重启socket */
	public static final int CMD_TRIGGER_HB = 600;
	/** 启动短连接推送业务（暂不支持） */
	public static final int CMD_START_HTTP_PUSH = 601;
	/** 刷新mps推送链接 */
	public static final int CMD_REFRESH_CONNECTION = 602;
	/** 切换用户 */
	public static final int CMD_SWITCH_USER = 603;
	/** 设置日志 */
	public static final int CMD_SET_NORMAL_LOGGABLE = 604;
	/** 屏幕打开 */
	public static final int CMD_SCREEN_ON = 605;

	public static final int CMD_UPLOAD_CLICK_ACTION = 606;
	
	public static final int CMD_CHANGE_PROXY_ACTION = 607;
	
	public static final int CMD_SEND_UPLOAD_DATA = 608;
	
	public static final int CMD_CHANNEL_CONNECTED = 610;
	
	public static final int CMD_CHANNEL_STATE = 611;
	
	public static final int CMD_CHANNEL_HB = 612;
	
	/**
	 * Each prefix is completed with the app id from preferences, so the actions and extra keys are
	 * distinct per app.
	 */
	public static final String HEART_BEAT_ACTION_PREFIX = "com.sina.heartbeat.action.";
	public static final String PUSHTASK_ISRUNING_ACTION_PREFIX = "com.sina.pushtask.isruning.action.";
	public static final String HTTPPUSHTASK_ACTION_PREFIX = "com.sina.httppushtask.action.";
	public static final String NOTIFICATION_DELETE_ACTION_PREFIX = "com.sina.notification.delete.action.";
	public static final String KEY_NOTIFICATION_FROM_SINA_MPS_PREFIX = "key.notification.from.sina.mps.";
	public static final String KEY_NOTIFICATION_DATA_FROM_SINA_MPS_PREFIX = "key.notification.data.from.sina.mps.";

	private NotifyDeleteReceiver mNotifyDeleteReceiver;

	private BroadcastReceiver mScreenMonitorReceiver;

	/**
	 * System.nanoTime() taken in init(); close() and checkAndDebugSocketState subtract it from the
	 * current nanoTime to get elapsed milliseconds.
	 */
	private long anchor;

	/**
	 * 
	 * @param context
	 *            service
	 */
	MPSChannel(Context context)
	{
		// The cast throws ClassCastException unless the context passed in is a SinaPushService.
		this.mService = (SinaPushService) context;
		this.mPref = this.mService.getPreferenceUtil();
		this.mLogMgr = this.mService.getPushLogMgr();
		this.mAlarmManager = this.mService.getPushAlarmManager();
	}

	/**
	 * 初始化：注册通知删除广播、闹钟和屏幕广播，并启动Socket推送
	 */
	public void init()
	{
		LogUtil.info("\u521d\u59cb\u5316MPS\u901a\u9053...");
		// 第1步：记录通道启动时间
		anchor = System.nanoTime();

		/*** 第2步：注册通知删除数据反馈 */
		this.mNotifyDeleteReceiver = new NotifyDeleteReceiver(MPSChannel.this);
		IntentFilter delFilter = new IntentFilter();
		// The action carries the app id, matching the check that NotifyDeleteReceiver repeats in
		// onReceive.
		delFilter.addAction(NOTIFICATION_DELETE_ACTION_PREFIX + this.mPref.getAppid());
		this.mService.registerReceiver(this.mNotifyDeleteReceiver, delFilter);

		/*** 第3步：注册闹钟，延时10分钟开始，供唤醒socket使用 */
		mAlarmManager.registerAlarmReceiver(HEART_BEAT_ACTION_PREFIX + this.mPref.getAppid());
		mAlarmManager.registerAlarmReceiver(PUSHTASK_ISRUNING_ACTION_PREFIX + this.mPref.getAppid());

		// 600000 ms is 10 minutes, used both as the repeat interval and as the delay before the
		// first alarm fires.
		long hbInterval = 600000L;
		long triggerAtTime = SystemClock.elapsedRealtime() + hbInterval;

		// Alarm type 5 is the one cancelled in close(); the heartbeat alarm, type 2, is only
		// registered later by onTriggerHB.
		mAlarmManager.registerAlarm(5, hbInterval, triggerAtTime);

		/*** 第4步：启动Socket推送 */
		this.mPushTaskManager = new PushTaskManager(this.mService);
		this.mLogMgr.writeLog(String.valueOf(4), this.mPref.getAppid(), this.mPref.getChannelId());
		LogUtil.info("MPS\u901a\u9053\u7f13\u5b58Gdid\u503c:" + this.mPref.getGdid());

		/*** 第5步：注册屏幕广播，屏幕打开时检查Socket状态 */
		this.mScreenMonitorReceiver = new ScreenMonitorReceiver();
		this.mService.registerReceiver(this.mScreenMonitorReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));

		// 推送开始
		this.mPushTaskManager.startSocketPush();
	}

	/*
	 * 关闭通道：停止推送、解除广播和闹钟注册，记录在线时长
	 * @see com.sina.push.channel.Channel#close()
	 */
	@Override
	public void close()
	{
		/** 解除注册推送管理 */
		if (this.mPushTaskManager != null)
		{
			// 推送结束
			this.mPushTaskManager.stopSocketPush();
			// With the manager null, every command path (onTriggerHB too) skips it.
			this.mPushTaskManager = null;
		}

		/** 解除注册通知删除广播 */
		if (this.mNotifyDeleteReceiver != null)
		{
			this.mService.unregisterReceiver(this.mNotifyDeleteReceiver);
		}

		/** 解除注册闹钟服务 */
		if (mAlarmManager != null)
		{
			// Cancels both the repeating alarm from init() and the heartbeat alarm that
			// onTriggerHB may have registered.
			mAlarmManager.cancleAlarm(5);
			mAlarmManager.cancleAlarm(2);
		}

		/** 解除注册屏事件 */
		if (this.mScreenMonitorReceiver != null)
		{
			this.mService.unregisterReceiver(this.mScreenMonitorReceiver);
		}

		long now = System.nanoTime();
		long durationInNanosecond = (now - anchor);
		// Dividing nanoseconds by 1000000 gives milliseconds; for example, 5000000000 ns becomes
		// 5000 ms, which lies inside the window and is logged with code 19, while 500 ms or two
		// hours are not logged.
		long duration = durationInNanosecond / 1000000;
		// 设定阈值为1s，即：1000ms
		// 设定阈值为1h，即：3600000ms
		if (duration > 1000 && duration < 3600000)
		{
			LogUtil.info("MPS quit, duration= " + duration + "ms");
			this.mLogMgr.writeLog(String.valueOf(19), String.valueOf(duration));
		}
	}

	/*
	 * 接收服务指令
	 * 
	 * @see com.sina.push.channel.Channel#operate(com.sina.push.model.Command)
	 */
	@Override
	public void operate(Command command)
	{
		// A null command, or one aimed at another channel code, is dropped without any effect.
		if (command == null)
		{
			return;
		}

		if (!isCommandValid(command.getChannelCode()))
		{
			return;
		}

		int cmdCode = command.getCmdCode();

		LogUtil.debug("mpschannel.operate:cmdCode=" + cmdCode);

		// Codes not listed here fall to default, which still checks the socket when the network
		// state is known.
		switch (cmdCode)
		{
		case CMD_TRIGGER_HB:
			onTriggerHB();
			break;

		case CMD_START_HTTP_PUSH:
			// 暂时不启动HTTP PUSH
			LogUtil.info("\u77ed\u8fde\u63a5\u6682\u4e0d\u652f\u6301");
			break;

		case CMD_REFRESH_CONNECTION:
			// Refresh and screen-on use the non-forced check with isShutdown false; the connected
			// command uses true/true and the default case uses true/false.
			checkAndDebugSocketState(false, false);
			break;

		case CMD_SWITCH_USER:
			onSwitchUser(command);
			break;

		case CMD_SET_NORMAL_LOGGABLE:
			setupLogValue(command);
			break;

		/** 屏幕打开事件，检查Socket链接状态 */
		case CMD_SCREEN_ON:
			checkAndDebugSocketState(false, false);
			break;

		case CMD_UPLOAD_CLICK_ACTION:
			// For this command, the param carries the message id used for the click feedback.
			sendClickAction(command.getParam());
			break;
		case CMD_CHANGE_PROXY_ACTION:
			triggerProxyAction(command);
			break;
		case CMD_SEND_UPLOAD_DATA:
			uploadWesync(command);
			break;
		case CMD_CHANNEL_CONNECTED:
			LogUtil.info("MPSChannel CMD_CHANNEL_CONNECTED!");
			checkAndDebugSocketState(true, true);
			break;
		case CMD_CHANNEL_STATE:
			LogUtil.info("MPSChannel CMD_CHANNEL_STATE!");
			checkChannelState(command);
			break;
		case CMD_CHANNEL_HB:
			LogUtil.info("MPSChannel CMD_CHANNEL_HB");
			this.setHBThreadFlag(command);
			break;
		default:
			// 网络状态已知时，默认检测Socket连接状态
			if (PreferenceUtil.getInstance(this.mService).getNetStatus() != NetworkState.NetStatus.UNKNOW)
			{
				checkAndDebugSocketState(true, false);
			}
			break;
		}

	}

	/**
	 * Boolean.parseBoolean returns false for null or any text other than "true" (case ignored), so
	 * only that text passes true to the manager.
	 */
	private void setHBThreadFlag(Command command) {
		try
		{
			String param = command.getParam();
			boolean suspend = Boolean.parseBoolean(param);

			if (this.mPushTaskManager != null)
			{
				this.mPushTaskManager.setHbTreadFlag(suspend);
			}
		} catch (Exception e)
		{
			// to do nothing
		}
		
	}

	/**
	 * Answers in place: writes "1" into the command's param when the manager reports connection
	 * state 1, and "0" otherwise, so the caller reads the result from the same Command object.
	 */
	private void checkChannelState(Command command) {
		// 连接状态为1表示已连接
		if (this.mPushTaskManager != null && this.mPushTaskManager.getSocketConnectionState()==1) {
			command.setParam("1");
		}else {
			command.setParam("0");
		}
	}

	private void uploadWesync(Command command) {
		// The extra must be an UploadMessage; any other type throws ClassCastException here,
		// before the manager is checked for null.
		UploadMessage message=(UploadMessage) command.getExtra();
		if (this.mPushTaskManager == null)
		{
			return;
		}
		this.mPushTaskManager.sendUploadData(message);
		LogUtil.info("Wesync\u4e0a\u4f20\u6570\u636e:"+message);
	}

	private void triggerProxyAction(Command command) {
		LogUtil.info("MPSChannel CMD_CHANGE_PROXY_ACTION");
		//代理数据进行修改
		String param=command.getParam();
		if (mPushTaskManager != null)
		{
			// Only the exact param "1" passes true; null or any other value passes false.
			mPushTaskManager.restartSocketPushByProxy("1".equals(param));
		}
	}

	/**
	 * 检查socket的状态
	 * @param isShutdown
	 * @param isForceCheck
	 */
	private void checkAndDebugSocketState(boolean isShutdown, boolean isForceCheck)
	{
		// 开启检测和重新启动
		if (this.mPushTaskManager != null)
		{
			// Delegates the check-and-restart decision to the manager; the duration logging below
			// runs even when the manager is null.
			this.mPushTaskManager.checkSocketPush(isShutdown, isForceCheck);
		}

		long now = System.nanoTime();
		long durationInNanosecond = (now - anchor);
		// Uses the same window as close() but is logged as running, so each check within the first
		// hour after init() writes another record with code 19.
		long duration = durationInNanosecond / 1000000;
		// 设定阈值为1s，即：1000ms
		// 设定阈值为1h，即：3600000ms
		if (duration > 1000 && duration < 3600000)
		{
			LogUtil.info("MPS running, duration= " + duration + "ms");
			this.mLogMgr.writeLog(String.valueOf(19), String.valueOf(duration));
		}

	}

	private void setupLogValue(Command command)
	{
		// 设置日志开关
		boolean isLoggable;
		try
		{
			String param = command.getParam();
			// A null param or any text other than "true" yields false, which switches the
			// normal-log flag off.
			isLoggable = Boolean.parseBoolean(param);
			this.mPref.setNormalLoggableFlag(isLoggable);
		} catch (Exception e)
		{
			// to do nothing
		}
	}

	private void onSwitchUser(Command command)
	{
		String[] cmdParams = command.getParams();

		LogUtil.debug("mpschannel.operate:cmdParams=" + SinaPushUtil.getFormatStrings(cmdParams));

		// 用户切换:需要2个参数
		if (cmdParams != null && cmdParams.length == 2)
		{
			mPref.setGsid(cmdParams[0]); // 使用新的gsid
			mPref.setUid(cmdParams[1]); // 使用新的uid
		}

		// 开启重新启动mps业务逻辑
		if (this.mPushTaskManager != null)
		{
			this.mPushTaskManager.restartSocketPush();
		}
	}

	/**
	 * Socket点击事件
	 * 
	 * @param cmdMsgID
	 */
	private void sendClickAction(String cmdMsgID)
	{
		// Seconds since the epoch, cast to int to fit the message's timestamp field.
		int timestamp = (int) (System.currentTimeMillis() / 1000);
		ClickFeedBackMessage click = new ClickFeedBackMessage(cmdMsgID, this.mPref.getAid(), timestamp);
		if (this.mPushTaskManager == null)
		{
			return;
		}
		this.mPushTaskManager.sendClickFeedBack(click);
		LogUtil.info("\u5df2\u7ecf\u53d1\u9001\u70b9\u51fb\u53cd\u9988");
	}

	/**
	 * 判断Channel要求的参数
	 * 
	 * @param cmdChannelCode
	 * @return true:验证通过、false:取消执行
	 */
	private boolean isCommandValid(int cmdChannelCode)
	{
		LogUtil.debug("mpschannel.operate:cmdChannelCode=" + cmdChannelCode);
		// Only channel code 0 belongs to this channel.
		if (cmdChannelCode != 0)
		{
			LogUtil.error("cmdChannelCode invalid, current channel= 0");
			return false;
		}

		return true;
	}

	/**
	 * On trigger hb.
	 */
	private void onTriggerHB()
	{
		if (this.mPushTaskManager == null)
		{
			return;
		}
		// Interval and last-active time come from the socket task; the due test below compares
		// lastActive with SystemClock.elapsedRealtime(), so both are taken to be on that clock.
		long interval = this.mPushTaskManager.getSocketPushTask().getHeartBeatActiveInteval();
		LogUtil.info("Alarm HB: interval " + interval);

		long lastActive = this.mPushTaskManager.getSocketPushTask().getLastSocketActiveTime();
		LogUtil.info("Alarm HB: lastActive " + lastActive);

		long now1 = SystemClock.elapsedRealtime();
		LogUtil.info("Alarm HB: current1 " + now1);

		long now2 = System.currentTimeMillis();
		LogUtil.info("Alarm HB: current2 " + now2);

		long now = SystemClock.elapsedRealtime();
		long durationInMilliScond = now - lastActive; // 毫秒
		LogUtil.info("current-lastActive= " + durationInMilliScond + "ms");

		// 首先检查是否符合发送心跳包的条件，即最后一次通信时间
		if (lastActive + interval <= now)
		{
			if (this.mPushTaskManager != null)
			{
				LogUtil.info("Alarm HB: sent!");
				// The heartbeat is due, so it is sent now and alarm type 2 is replaced so that the
				// next one fires a full interval from now.
				this.mPushTaskManager.sendHeartBeat();

				this.mLogMgr.writeLogHB("Alarm HB: sent!");
				// 先取消原有的心跳闹钟,然后再重新创建
				this.mAlarmManager.cancleAlarm(2);
				// Right after the cancel the alarm is expected to be absent, so the
				// re-registration normally runs.
				if (!this.mAlarmManager.containAlarm(2))
				{
					long triggerAtTime = SystemClock.elapsedRealtime() + interval;
					this.mAlarmManager.registerAlarm(2, interval, triggerAtTime);
					LogUtil.info("no ALARM_TYPE_HEARTBEAT, add it! heartBeatActiveInteval:" + interval);
				}
			}
		} else
		{
			// 尚未到心跳时间，按最后一次通信时间重新设置心跳闹钟
			this.mAlarmManager.cancleAlarm(2);
			// Example: lastActive 100000, interval 270000, now 300000 gives 370000 > 300000, so no
			// heartbeat is sent and the alarm is moved to 370000, logged as delayed 70000 ms.
			long nextTime = lastActive + interval;
			this.mAlarmManager.registerAlarm(2, interval, nextTime);
			this.mLogMgr.writeLogHB("Alarm HB: delayed " + (nextTime - now) + "ms");
			LogUtil.info("Alarm HB: delayed " + (nextTime - now) + "ms");
		}

		// This is separate from anchor: the socket task keeps its own nanoTime anchor, which moves
		// to now only after a span between 269000 ms and one hour is logged with code 15 and the
		// network status.
		long dataStateAnchor = this.mPushTaskManager.getSocketPushTask().getDataStateAnchor();
		long end = System.nanoTime();
		long durationInNanosecond = (end - dataStateAnchor);
		long duration = durationInNanosecond / 1000000;
		// 设定阈值为269s，即：269000ms
		// 设定阈值为1h，即：3600000ms
		if (duration > 269000 && duration < 3600000)
		{
			LogUtil.debug("socket keep online, duration= " + duration + "ms");
			this.mLogMgr.writeLog(String.valueOf(15),
					PreferenceUtil.getInstance(this.mService).getNetStatus().toString(), String.valueOf(duration));

			// 设置最新值
			this.mPushTaskManager.getSocketPushTask().setDataStateAnchor(end);
		}
	}

}
