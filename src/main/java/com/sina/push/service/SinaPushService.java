/*
 * Runs the push client as a foreground Android service that wires together preferences, logging,
 * the channel manager, alarm scheduling and two message queues. onCreate builds everything in init
 * and marks push as enabled. Start intents become Commands that either queue an upload message or
 * go to the channel manager, and onDestroy tears the same parts down and marks push as disabled.
 * Packets from the channel come back through onPush, which parses, de-duplicates and queues them,
 * or through onBusiness, which rebroadcasts them to the app's own package.
 */
package com.sina.push.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.sina.push.channel.ChannelManager;
import com.sina.push.message.UploadMessage;
import com.sina.push.model.Command;
import com.sina.push.model.WesyncData;
import com.sina.push.net.http.NetworkState;
import com.sina.push.packetprocess.PushPacketProcessManager;
import com.sina.push.packetprocess.ShowDialogBroadcastReceiver;
import com.sina.push.parser.PushDataParser;
import com.sina.push.receiver.LangChangeReceiver;
import com.sina.push.response.PushDataPacket;
import com.sina.push.response.PushMsgPacket;
import com.sina.push.response.WesyncMsgPacket;
import com.sina.push.service.message.PushDataServiceMsg;
import com.sina.push.service.message.ServiceMsg;
import com.sina.push.service.message.UploadServiceMsg;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;

import java.util.Random;

/**
 *
 * <对外提供第三方Push Service>
 */
public class SinaPushService extends Service {
	private Context mContext;
	private PreferenceUtil mPref = null;
	private MessageReceiveHandler mMessageHandler = null;
	private MessageSendHandler mSendHandler = null;
	private ChannelManager mChannelManager = null;
	private PushPacketProcessManager mPacketProcessMgr;
	private PushAlarmManager mPushAlarmManager;
	private PushLogMgr mLogMgr;
	private BroadcastReceiver mLangChangeReceiver;
	private BroadcastReceiver mShowDialogReceiver;
	/**
	 * Set by processStopSelf and never cleared; read through isShutDown during the delay before
	 * stopSelf runs.
	 */
	private boolean isShutDown = false;
	/**
	 * Created while the service is constructed, which Android does on the main thread, so the
	 * delayed stopSelf is posted to that thread.
	 */
	private Handler mHandler = new Handler();
	/** 显示对话框广播的Intent Action值前缀. */
	public static final String SHOW_DIALOG_ACTION_PREFIX = "com.sina.showdialog.action.";
	/** 前台服务通知的id, 不能为0, 避开应用自己的通知id */
	private static final int FOREGROUND_NOTIFICATION_ID = 10001;


	/**
	 * 启动push时的操作
	 */
	@Override
	public void onCreate() {
		mContext = getApplicationContext();
		mPref = PreferenceUtil.getInstance(mContext);
		mLogMgr = PushLogMgr.getInstance(mContext);
		LogUtil.info("SinaPushService.onCreate: [push=" + mPref.isPushServiceEnabled()
				+ ",gdid=" + mPref.getGdid() + ",appid=" + mPref.getAppid()
				+ ",aid=" + mPref.getAid() + ",uid=" + mPref.getUid() + "]");
		mLogMgr.writeLog(String.valueOf(12), "SinaPushService.onCreate",
				String.valueOf(mPref.getAppid()),
				String.valueOf(mPref.isPushServiceEnabled()), mPref.getAid());

		init();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// The whole start intent is converted to a Command. Code 608 is handled here as an upload;
		// any other code goes to the channel manager.
		final Command command = new Command(intent);
		LogUtil.info("SinaPushService onStart: " + command.toString() + ",time:" + System.currentTimeMillis());
		mLogMgr.writeLog("SinaPushService onStart: " + command.toString());

		if(command != null && command.getCmdCode() == 608){
			// Uploads are queued only when the stored app id is "1004". For any other app id, a
			// 608 command is dropped without reaching the channel manager.
			if("1004".equals(mPref.getAppid())){
				byte[] data = command.getData();

				// The command's raw data becomes the upload body, tagged with a fresh id from
				// generateLogid.
				UploadMessage message = new UploadMessage(data, generateLogid());
				UploadServiceMsg sendMsg = new UploadServiceMsg();
				sendMsg.setAppId(mPref.getAppid());
				sendMsg.setMessage(message);
				if(mSendHandler != null){
					mSendHandler.insertMessage(sendMsg);
				}
			}
		}
		else if (command != null) {
			// mChannelManager is set to null in onDestroy, so commands arriving after that are
			// dropped.
			if (mChannelManager != null) {
				mChannelManager.onChannelOperation(command);
			}
		}
		super.onStart(intent, startId);
	}

	//返回唯一id
	private static String generateLogid(){
		// Builds "mpc" plus the current epoch seconds plus a random number. nextInt(8999999) gives
		// 0 to 8999998, so after adding 1000000 the random part runs from 1000000 to 9999998 and
		// always has seven digits.
		String time = String.valueOf((int)(System.currentTimeMillis()/1000));
		int rand = new Random().nextInt(8999999) + 1000000;
		String randomStr = String.valueOf(rand);
		return "mpc" + time + randomStr;
	}

	public void processStopSelf(){
		// The flag is set at once, but stopSelf is deferred by 1000 ms, so isShutDown already
		// reports true while the service is still running.
		isShutDown = true;
		LogUtil.info("SinaPushService::delay 1S,  stopSelf()");
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopSelf();
			}
		}, 1000);
	}

	/**
	 * 停止Push
	 */
	@Override
	public void onDestroy() {
		LogUtil.info("onDestroy! appid=" + mPref.getAppid());
		mLogMgr.writeLog(String.valueOf(13), mPref.getAppid());

		// Receivers registered in init are removed first.
		if (mLangChangeReceiver != null) {
			unregisterReceiver(mLangChangeReceiver);
		}

		if (mShowDialogReceiver != null) {
			unregisterReceiver(mShowDialogReceiver);
		}

		/**
		 * 取消所有定时器广播
		 */
		try {
			// The alarm receiver is unregistered and all alarms are cancelled before the channel
			// manager is closed and set to null, so alarm-driven commands stop before that field
			// becomes null. A failure here is printed and does not stop the rest of the teardown.
			if (mPushAlarmManager != null) {
				mPushAlarmManager.unRegisterAlarmReceiver();
				mPushAlarmManager.cancleAllAlarm();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (mChannelManager != null) {
			mChannelManager.close();
			mChannelManager = null;
		}
		
		if(mMessageHandler!=null){
			mMessageHandler.stopHandle();
		}
		if(mSendHandler!=null){
			mSendHandler.stopHandle();
		}

		// 设置push_service标志位
		mPref.setPushServiceEnabled(false);
		// Undoes init, which set the enabled flag to true and the can-push flag to 1.
		mPref.setCanPushFlag(0);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// Binding is not supported; clients drive the service only through start intents handled
		// in onStart.
		return null;
	}

	/**
	 * 初始化SinaAndroidPush
	 */
	private void init(){
		LogUtil.info("初始化SinaPushService....");
		mPref.setPushServiceEnabled(true);
		mPref.setCanPushFlag(1);
		mPacketProcessMgr = new PushPacketProcessManager(this);
		mLangChangeReceiver = new LangChangeReceiver();
		registerReceiver(mLangChangeReceiver, new IntentFilter(
				"android.intent.action.CONFIGURATION_CHANGED"));
		mShowDialogReceiver = new ShowDialogBroadcastReceiver();
		registerReceiver(mShowDialogReceiver, new IntentFilter(
				SHOW_DIALOG_ACTION_PREFIX + mPref.getAppid()));
		// Creating PushAlarmManager also creates its AlarmReceiver, but neither registers it nor
		// schedules any alarm.
		mPushAlarmManager = new PushAlarmManager(this);

		mMessageHandler = new MessageReceiveHandler(this);
		mMessageHandler.startHandle();
		mSendHandler = new MessageSendHandler(this);
		mSendHandler.startHandle();

		NetworkState.check(getApplicationContext());
		mChannelManager = new ChannelManager(this);
		// Keeps the service in the foreground, using an empty Notification under the fixed id.
		startForeground(FOREGROUND_NOTIFICATION_ID, new Notification());
	}

	/**
	 * 通道收到的push命令
	 */
	public void onPush(PushMsgPacket pushBag) {
		LogUtil.info("---RECV A　PUSH　MSG---");
		try {
			// Any exception during parsing or the duplicate check is caught below, and the packet
			// is dropped.
			PushDataPacket msgBody = PushDataParser.parser(pushBag.getMsgID(), pushBag.getMsgData());
			String id = pushBag.getMsgID();
			// Duplicates are detected by message id in the receive handler, so a redelivered push
			// is queued only once.
			if(mMessageHandler.isMsgExist(id)){
				LogUtil.info("Message [id="+id+"] exists, No need to insert!");
			}else {
				PushDataServiceMsg serviceMessage = new PushDataServiceMsg();
				// The queued message carries the app id from the parsed payload, not the stored
				// one.
				serviceMessage.setAppId(String.valueOf(msgBody.getAppID()));
				serviceMessage.setPayload(msgBody);
				insertMessage(serviceMessage);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 消息数据插入队列
	 * @param serviceMsg
	 */
	private void insertMessage(ServiceMsg serviceMsg){
		LogUtil.verbose("--SinaPushService-insertMessage---");
		try {
			// A null handler or a null message is skipped silently.
			if(mMessageHandler!=null && serviceMsg!=null){
				mMessageHandler.insertMessage(serviceMsg);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public ChannelManager getChannelManager() {
		return mChannelManager;
	}

	public PushPacketProcessManager getPacketProcessManager() {
		return mPacketProcessMgr;
	}

	public PushAlarmManager getPushAlarmManager() {
		return mPushAlarmManager;
	}

	public PreferenceUtil getPreferenceUtil() {
		return mPref;
	}

	public PushLogMgr getPushLogMgr() {
		return mLogMgr;
	}

	public boolean isShutDown() {
		return this.isShutDown;
	}

	public void onBusiness(WesyncMsgPacket bag) {
		LogUtil.debug("PUSH SERVICE---RECV A WESYNC PACKET---");
		WesyncData wesyncData = new WesyncData();
		wesyncData.setPacket(bag.getDowndata());
		Intent intents = new Intent();
		// Receivers read the "action" extra and the WesyncData stored under KEY_MSG_WESYNC_DATA.
		// setPackage below limits delivery to this app's own package.
		intents.putExtra("action", 10005);
		intents.putExtra("KEY_MSG_WESYNC_DATA", wesyncData);
		intents.setAction("com.sina.push.msg.broadcast." + mPref.getAppid());
		intents.setPackage(getPackageName());
		sendBroadcast(intents);
		LogUtil.debug("Wesync packet: data=" + wesyncData.getPacket()
				+ ", logid=" + bag.getLogid());
	}

}
