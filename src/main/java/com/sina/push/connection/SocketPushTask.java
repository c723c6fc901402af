/*
 * Runs the socket push connection as a state machine. Three IPushState objects (connection, login,
 * data) share this task; request() delegates to whichever one is current, and the states and the
 * auth handling move mCurrentState between them. A SocketPushTaskRunner thread calls request() in
 * a loop, and the start, stop, restart and check methods control that runner. In the data state
 * the task sends heartbeats, feedback and upload messages through the SocketManager, arms a
 * 10-second timeout that drops the connection when no heartbeat reply arrives, and adopts the
 * heartbeat interval the server sends by re-registering an alarm. Results reach the app as
 * broadcasts that carry numeric action codes.
 */
package com.sina.push.connection;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.sina.push.connection.state.ConnectionState;
import com.sina.push.connection.state.DataState;
import com.sina.push.connection.state.IPushState;
import com.sina.push.connection.state.LoginState;
import com.sina.push.message.ClickFeedBackMessage;
import com.sina.push.message.DeleteFeedBackMessage;
import com.sina.push.message.HeartBeatMessage;
import com.sina.push.model.ActionResult;
import com.sina.push.net.http.GdidRegister;
import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.SocketManager;
import com.sina.push.response.AuthPacket;
import com.sina.push.response.HeartBeatPacket;
import com.sina.push.service.PushAlarmManager;
import com.sina.push.service.SinaPushService;
import com.sina.push.service.message.AidServiceMsg;
import com.sina.push.service.message.GdidServiceMsg;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;
import com.sina.push.utils.SinaPushUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;

public class SocketPushTask {

	public static final String BROADCAST_ACTION = "com.sina.push.hb";

	/**
	 * Values returned by getSocketConnectionState.
	 */
	public static final int SOCKET_STATUS_UNKNOWN = 2;

	public static final int SOCKET_STATUS_AVAILABLE = 1;

	public static final int SOCKET_STATUS_UNAVAILABLE = 0;

	/**
	 * Result codes returned by request() and read by SocketPushTaskThread. NORMAL zeroes the retry
	 * count, NETWORK backs off and retries, and LOCALERR, APIERR and DISCONNECT stop the runner.
	 * BREAK, PARSE_ERROR and codes with no branch there, such as WAIT, just loop again.
	 */
	public static final int SWITCH_NORMAL = 0;

	public static final int SWITCH_BREAK = 1;

	public static final int SWITCH_WAIT = 32;
	
	public static final int SWITCH_DISCONNECT = 64;

	public static final int SWITCH_LOCALERR = 49;

	public static final int SWITCH_NETWORK = 48; 

	public static final int SWITCH_APIERR = 33;

	public static final int SWITCH_PARSE_ERROR = 80;

	/**
	 * Auth result that makes the runner thread clear the stored gdid, register again and stop.
	 */
	public static final int GDID_INVALIDATE = 17;

	private static final int AUTHRESULT_SUCCESS = 0;

	/**
	 * Default heartbeat interval of 270 seconds, used until a heartbeat reply sets another value.
	 */
	public static final long LOCAL_HEARTBEAT_INTERVAL = 270 * 1000;

	/**
	 * State objects are created once in init, and mCurrentState is compared with them by equals,
	 * so any state assigned must be one of these same instances.
	 */
	IPushState mConnectionState;

	IPushState mLoginState;

	IPushState mDataState;

	private String mGateway;

	private int mGatewayPort;

	/**
	 * Timer armed by the most recent sendHeartBeat; cancleHBTimeOutTimer cancels only this one.
	 */
	private Timer mHeartBeatOutTimer;

	private SocketManager mSocketMgr = null;

	/**
	 * Set by startHBThread and cleared by HBThread itself when its loop ends; non-null means a
	 * reachability check is in progress.
	 */
	HBThread mHbThread;



	private HeartBeatMessage mHeartBeatMessage;

	private PushAlarmManager mAlarmManager;

	private long lastSocketActiveTime = SystemClock.elapsedRealtime();

	private long heartBeatActiveInteval = LOCAL_HEARTBEAT_INTERVAL;

	IPushState mCurrentState;

	SocketPushTaskRunner mPushTaskRunner;

	SinaPushService mSinaPushService;

	PushTaskManager pushTaskManager;

	PushLogMgr mLogMgr;

	/**
	 * Keyed by message id; the first message for each id is kept, and later ones with the same id
	 * are still sent but not stored.
	 */
	private HashMap<String, ClickFeedBackMessage> clickFeedBackMessageHashMaps = new HashMap<String, ClickFeedBackMessage>();

	/**
	 * When false, startHBThread does nothing.
	 */
	private boolean hBFlag = true;

	private long dataStateAnchor;

	private boolean isSwitchUser;
	

	public SocketPushTask(PushTaskManager pushTaskManager) {
		this.mSinaPushService = pushTaskManager.getSinaPushService();
		this.pushTaskManager = pushTaskManager;
		init();
	}
	/**
	 * mPref is static, so isProxy, setProxy and SocketPushTaskThread all read the preferences of
	 * the task that was constructed most recently. Each task starts in the connection state.
	 */
	private void init() {
		mPref = mSinaPushService.getPreferenceUtil();
		mLogMgr = mSinaPushService.getPushLogMgr();
		mAlarmManager = mSinaPushService.getPushAlarmManager();

		mConnectionState = new ConnectionState(this);
		mLoginState = new LoginState(this);
		mDataState = new DataState(this);
		mCurrentState = mConnectionState;
		mPushTaskRunner = new SocketPushTaskRunner(this, this);
	}


	public int request() {
		return mCurrentState.request();
	}

	public void setState(IPushState state) {
		this.mCurrentState = state;
	}

	/**
	 * Dropping the socket and going back to the connection state makes the next request() start by
	 * connecting again; alarm 2 is the heartbeat alarm that dealHeartBeat registers.
	 */
	public void interrupt() {
		if (mSocketMgr != null) {
			mSocketMgr.shutDownConnection();
		}
		mCurrentState = mConnectionState;
		if(mSinaPushService.getPushAlarmManager() != null)
		{
			mAlarmManager.cancleAlarm(2);
		}
	}

	/**
	 * Resetting attempts first makes the next retry wait the short 0–5 s one; if the runner is
	 * already running, nothing else happens.
	 */
	public void startSocketPush() {
		if (mPushTaskRunner != null ) {
			mPushTaskRunner.resetAttemps();
			if (!mPushTaskRunner.isRunning()) {
				LogUtil.info("PushTaskRunner isnot running: start");
				mPushTaskRunner.startPush();
			}
		}
	}


	public void stopSocketPush() {
		if (mPushTaskRunner != null && mPushTaskRunner.isRunning()) {
			mPushTaskRunner.stopPush();
		}
	}


	/**
	 * Marks a pending user switch so the next callbackToApp reports SwitchUser. A running runner
	 * is interrupted and its connection is dropped instead of a new thread being started.
	 */
	public void restartSocketPush() {
		if (mPushTaskRunner != null) {
			LogUtil.debug("restartSocketPush setSwitchUser xy");
			setSwitchUser(true);
			if (mPushTaskRunner.isRunning()) {
				LogUtil.debug("restartSocketPush. status: running. action: restart");
				mPushTaskRunner.restartPush();
			} else {
				LogUtil.debug("restartSocketPush. status: not running. action: start");
				mPushTaskRunner.startPush();
			}
		}
	}


	/*
	 * 轮循TaskRunner
	 */
	public void checkSocketPush(boolean connectnow, boolean sampleChannel_switchUser){
		// When connectnow is set, attempts is reset. A runner that is running and sleeping is
		// interrupted so it retries at once. A runner that is running but not sleeping is left
		// alone, and a runner that is not running is started. The app is notified only when
		// sampleChannel_switchUser is true and the current state is the data state.
		if(mPushTaskRunner != null)
		{
			if ( connectnow ) {
				mPushTaskRunner.resetAttemps();
			}
			if ( mPushTaskRunner.isRunning()){
				if ( mPushTaskRunner != null && mPushTaskRunner.isSleeping() ) {
					LogUtil.info("Check PushTaskRunner. status: running. action: interrupt");
					if(sampleChannel_switchUser && (mCurrentState!=null)){
						LogUtil.info("Check PushTaskRunner. status: running. state" + mCurrentState);
						if(mCurrentState.equals(mDataState))
						{
							callbackToApp();
							LogUtil.info("Check PushTaskRunner. status: running. action: interrupt in datastate");
						}else{
							LogUtil.info("Check PushTaskRunner. status: running. action: interrupt in non-datastate");
						}

					}
					mPushTaskRunner.interruptRunner();

				} else {
					if(sampleChannel_switchUser){
						if(mCurrentState.equals(mDataState))
						{
							callbackToApp();
							LogUtil.info("Check PushTaskRunner. status: running. action: nothing in datastate");
						}else{
							LogUtil.info("Check PushTaskRunner. status: running. action: nothing in non-datastate");
						}
					}
				}

			} else {
				LogUtil.info("Check PushTaskRunner. status: not running. action: start");
				mPushTaskRunner.startPush();
			}
		}
	}

	/**
	 * Reports the channel as open, or reports SwitchUser when a restart left that flag set,
	 * clearing it so each switch is reported once; the broadcast uses action 10008 on the action
	 * string built from the appid.
	 */
	private void callbackToApp() {
		ActionResult ar = new ActionResult();

		if(isSwitchUser())
		{
			ar.setAction("SwitchUser");
			setSwitchUser(false);
		}else{
			ar.setAction("openChannel");
		}
		ar.setResultCode(1);
		Intent intent = new Intent();
		intent.putExtra("action", 10008);
		intent.putExtra("KEY_MSG_ACTION_SWITCH_CHANNEL", ar);
		intent.setAction("com.sina.push.msg.broadcast."+ mPref.getAppid());
		getSinaPushService().sendBroadcast(intent);
	}


	/**
	 * Only a change in the proxy setting stores it and restarts; passing the current value does
	 * nothing.
	 */
	public void restartSocketPushByProxy(boolean isProxy)
	{
		LogUtil.info("SocketPushTask restartSocketPushByProxy old:"+this.isProxy());
		LogUtil.info("SocketPushTask restartSocketPushByProxy new:"+isProxy);
		if(this.isProxy() != isProxy)
		{
			this.setProxy(isProxy);
			restartSocketPush();
		}
	}

	public boolean isSocketPushTaskRunnerRunning() {
		return mPushTaskRunner != null ? mPushTaskRunner.isRunning() : false;
	}

	/**
	 * AVAILABLE requires a running runner, zero attempts and the data state. Running with zero
	 * attempts but not yet in the data state is UNKNOWN. Anything else, for example running with
	 * attempts = 3, is UNAVAILABLE.
	 */
	public int getSocketConnectionState() {
		int state;
		if (mPushTaskRunner == null || !mPushTaskRunner.isRunning()) {
			state = SOCKET_STATUS_UNAVAILABLE;
		} else if (mPushTaskRunner.getRetryAttempts() == 0) {
			if (mCurrentState instanceof DataState) {
				state = SOCKET_STATUS_AVAILABLE;
			} else {
				state = SOCKET_STATUS_UNKNOWN;
			}
		} else {
			state = SOCKET_STATUS_UNAVAILABLE;
		}
		return state;
	}


	public void sethBFlag(boolean hBFlag) {
		this.hBFlag = hBFlag;
	}

	/**
	 * The null check lets at most one check thread run through this path, because only the thread
	 * clears mHbThread when it finishes.
	 */
	final void startHBThread() {
		if (hBFlag) {
			if (mHbThread == null) {
				LogUtil.info("心跳线程为空 启动一个新线程");
				mHbThread = new HBThread(this);
				mHbThread.start();
			} else {
				LogUtil.info("心跳线程不为空 不需要启动一个新线程");
			}
		}
	}



	/**
	 * Receives 0, -1 or -2 from HBThread.
	 */
	protected void sendBroadCast(int hbSussess) {
		Intent intent = new Intent(BROADCAST_ACTION);
		intent.putExtra("sussess", hbSussess);
		getSinaPushService().sendBroadcast(intent);
	}

	private static boolean sIsProxy = false;
	static PreferenceUtil mPref;



	/**
	 * Reads the setting through the preferences when they are set; otherwise it returns the last
	 * cached static value.
	 */
	public static boolean isProxy() {
		if(mPref != null)
		{
			sIsProxy = mPref.getIsProxy();
		}else{
			LogUtil.info("SocketPushTask没有被初始化");
		}
		return sIsProxy;
	}
	/**
	 * When the preferences are not set yet, the value is neither cached nor stored.
	 */
	public static void setProxy(boolean isProxy) {
		if(mPref != null)
		{
			sIsProxy = isProxy;
			mPref.setIsProxy(sIsProxy);
		}else{
			LogUtil.info("SocketPushTask没有被初始化");
		}
	}

	/**
	 * On result 0 it handles the received aid, takes the gateway host and port from the packet,
	 * moves to the login state and returns 0. Any other result is logged, the task goes back to
	 * the connection state, and the method returns 17 for GDID_INVALIDATE and 33 for every other
	 * code.
	 */
	public int dealAuthResult(AuthPacket p) {

		int error = AUTHRESULT_SUCCESS;
		int result = p.getResult();
		if (result == AUTHRESULT_SUCCESS) {
			String recvedAid = p.getAid();	
			// SAE builds store the aid and broadcast it with action 10006 only when it is new or
			// has changed. Other builds register a gdid when none is stored or the aid has
			// changed; otherwise they broadcast the stored gdid with action 10003.
			if (SinaPushUtil.isSAEVersion(getSinaPushService())) {
				if (isAidNeedTransfer(recvedAid)) {
					mPref.setAid(recvedAid);
					AidServiceMsg msg = new AidServiceMsg(recvedAid);
					msg.setAppId(mPref.getAppid());
					LogUtil.info("ServiceReceiver GET_AID: " + mPref.getAid());
					Intent intent = new Intent();
					intent.putExtra("action", 10006);
					intent.putExtra("KEY_MSG_SAE_DATA", mPref.getAid());
					intent.setAction("com.sina.push.msg.broadcast." + mPref.getAppid());
					intent.setPackage(getSinaPushService().getPackageName());
					getSinaPushService().sendBroadcast(intent);
				}
			} else {
				if (isGdidNeedRegister(recvedAid)) {
					mPref.setAid(recvedAid);
					LogUtil.debug("gdid has changed~" + mPref.getGdid());
					GdidRegister register = new GdidRegister(mSinaPushService, recvedAid, mPref.getChannelId());
					register.request();
				} else {
					GdidServiceMsg gdidMessage = new GdidServiceMsg();
					gdidMessage.setAppId(mPref.getAppid());
					gdidMessage.setGdid(mPref.getGdid());
					Intent intent = new Intent("com.sina.push.msg.broadcast." + mPref.getAppid());
					intent.putExtra("action", 10003);
					intent.putExtra("KEY_MSG_GDID", gdidMessage.getParams());
					intent.setPackage(getSinaPushService().getPackageName());
					getSinaPushService().sendBroadcast(intent);
					LogUtil.debug("gdid has not changed~" + mPref.getGdid());
				}
			}
			this.setGateway(p.getGatewayIp());
			this.setGatewayPort(p.getGatewayPort());
			mCurrentState = mLoginState;
		} else {
			mLogMgr.writeLog(String.valueOf(10), "deal AuthPacket",
					String.valueOf(result), p.toString());
			mCurrentState = mConnectionState;
			if (result == GDID_INVALIDATE) {
				error = GDID_INVALIDATE;
			} else {
				error = SWITCH_APIERR;
			}
		}

		return error;
	}

	/**
	 * Returns true when no aid is stored or the stored aid differs from the received one;
	 * otherwise it writes the same aid back and returns false.
	 */
	private boolean isAidNeedTransfer(String recvedAid) {
		if ( TextUtils.isEmpty(mPref.getAid())) {
			LogUtil.debug("Aid is empty, need Transfer");
			return true;
		} else if ( !mPref.getAid().equals(recvedAid) ) {
			LogUtil.debug("aid is update, need Transfer");
			return true;
		} else {
			mPref.setAid(recvedAid);
			return false;
		}
	}

	/**
	 * The gdid is checked before the aid, so an empty gdid forces registration even when the aid
	 * is unchanged.
	 */
	private boolean isGdidNeedRegister(String recvedAid) {
		if (TextUtils.isEmpty(mPref.getGdid())) {
			LogUtil.debug("Gdid is empty, need Register");
			return true;
		} else if ( !mPref.getAid().equals(recvedAid) ) {
			LogUtil.debug("aid is update, need Register");
			return true;
		} else {
			mPref.setAid(recvedAid);
			return false;
		}
	}


	/**
	 * Ignored outside the data state; a send IOException is only logged and leaves the state and
	 * connection as they are.
	 */
	public void sendClickFeedBack(ClickFeedBackMessage mClickFeedBackMessage) {
		try {
			if (!mCurrentState.equals(mDataState)) {
				return;
			}
			LogUtil.verbose("PushTask.DataState.sendClickFeedBack");
			if (!clickFeedBackMessageHashMaps.containsKey(mClickFeedBackMessage
					.getMsgid())) {
				clickFeedBackMessageHashMaps.put(
						mClickFeedBackMessage.getMsgid(), mClickFeedBackMessage);
			}
			mSocketMgr.sendMessageOnly(mClickFeedBackMessage.getBinMessage());
			LogUtil.debug("socket->send: " + mClickFeedBackMessage);
		} catch (IOException e) {
			mLogMgr.writeIOExLog(e, "sendClickFeedBack");
		}
	}

	/**
	 * Same gating and error handling as the click feedback, but nothing is recorded in the map.
	 */
	public void sendDeleteFeedBack(DeleteFeedBackMessage mDeleteFeedBackMessage) {
		try {
			if (!mCurrentState.equals(mDataState)) {
				return;
			}
			LogUtil.verbose("PushTask.DataState.sendDeleteFeedBack");
			mSocketMgr.sendMessageOnly(mDeleteFeedBackMessage.getBinMessage());
			LogUtil.info("socket->send: " + mDeleteFeedBackMessage);
		} catch (IOException e) {
			mLogMgr.writeIOExLog(e, "sendDeleteFeedBack");
		}
	}


	/**
	 * Builds the heartbeat from the stored aid and an appid that must parse as an int. Because
	 * parseInt runs before the timer is armed, a bad appid drops the connection with no timer to
	 * cancel. The timer is armed just before the write, so the 10 s limit includes the send. On an
	 * IOException the timer is cancelled, the connection is shut down and the task returns to the
	 * connection state.
	 */
	public void sendHeartBeat() {
		try {
			if (!mCurrentState.equals(mDataState)) {
				return;
			}
			LogUtil.info("PushTask.DataState.sendHeartBeat");
			mHeartBeatMessage = new HeartBeatMessage(mPref.getAid(),
					Integer.parseInt(mPref.getAppid()));
			mHeartBeatOutTimer = getHBTimeOutTimer();
			mSocketMgr.sendMessageOnly(mHeartBeatMessage.getBinMessage());
			LogUtil.info("socket->send: " + mHeartBeatMessage);
			useHeatBeatLocalStrategy();
		} catch (IOException e) {
			LogUtil.info("PushTask.DataState.sendHeartBeat IOException",e);
			mLogMgr.writeIOExLog(e, "sendHeartbeat");
			cancleHBTimeOutTimer();
			mSocketMgr.shutDownConnection();
			mCurrentState = mConnectionState;
		} catch (NumberFormatException e) {
			LogUtil.info("PushTask.DataState.sendHeartBeat NumberFormatException");
			mLogMgr.writeLog(String.valueOf(14), SocketPushTask.class.getName(),
					"sendHeartBeat", e.getMessage());
			mSocketMgr.shutDownConnection();
			mCurrentState = mConnectionState;
		}
	}


	/**
	 * A reply cancels the timeout. The server gives the interval in seconds, for example 300 →
	 * 300000 ms. When that differs from the current interval, alarm 2 is cancelled and registered
	 * again with its first run one interval from now; the same interval leaves the alarm
	 * untouched.
	 */
	public void dealHeartBeat(HeartBeatPacket p) {
		cancleHBTimeOutTimer();

		mLogMgr.writeLog(String.valueOf(17), mPref.getAid(),
				mPref.getAppid(), String.valueOf(getHBMessageSize()),
				String.valueOf(p.getSize()));

		long interval = p.getHeartBeatTime() * 1000;

		if (heartBeatActiveInteval != interval) {
			LogUtil.info("previous=" + heartBeatActiveInteval + ",server set HB inteval= " + interval);
			heartBeatActiveInteval = interval;
			mAlarmManager.cancleAlarm(2);
			long start = SystemClock.elapsedRealtime();
			start += heartBeatActiveInteval;
			mAlarmManager.registerAlarm(2, heartBeatActiveInteval, start);
		}

	}


	private void useHeatBeatLocalStrategy() {

	}


	/**
	 * Fires CancleHBTimerTask after 10 s unless it is cancelled; if scheduling throws, the method
	 * returns null and no timeout is armed.
	 */
	private Timer getHBTimeOutTimer() {
		LogUtil.verbose("HeartBeat gettimeOutTimer");
		Timer timer = null;
		try {
			timer = new Timer();
			timer.schedule(new CancleHBTimerTask(this, mSocketMgr), 10 * 1000);
		} catch (Exception e) {
			LogUtil.error(e.getMessage());
			mLogMgr.writeLog(String.valueOf(14), SocketPushTask.class.getName(),
					"getHBTimeOutTimer", e.getMessage());
			timer = null;
		}
		return timer;
	}

	/**
	 * Falls back to 18 before any heartbeat has been built; the value only goes into the log
	 * record.
	 */
	private int getHBMessageSize() {
		if (mHeartBeatMessage != null) {
			return mHeartBeatMessage.getSize();
		}
		return 18;
	}


	/**
	 * Outside the data state it warns and drops the message, and a null message is ignored; a send
	 * failure reaches the app as action 10007 carrying the exception.
	 */
	public void sendUploadMessage(BinMessage msg) {
		if (!mCurrentState.equals(mDataState)) {
			LogUtil.warning("MPS not ready! cannot send messages!");
		} else {
			if (msg != null) {
				try {
					mSocketMgr.sendMessageOnly(msg);
					LogUtil.info("SocketPushTask.DataState.sendUploadMessage");
					mLogMgr.writeLog(String.valueOf(16),
							"UploadMessage", String.valueOf(msg.getSize()), "0");
				} catch (IOException e) {
					LogUtil.error("sendBusinessUploadMessage failed:" + e.getMessage());
					notifyWesyncSendFailed(e);
				}
			}
		}
	}


	private void notifyWesyncSendFailed(IOException e) {
		Intent intent = new Intent();
		intent.putExtra("action", 10007);
		intent.putExtra("KEY_MSG_WESYNC_ERROR", e);
		intent.setAction("com.sina.push.msg.broadcast." + mPref.getAppid());
		mSinaPushService.sendBroadcast(intent);
	}


	/**
	 * The field keeps the cancelled timer, and calling cancel on it again has no effect.
	 */
	public void cancleHBTimeOutTimer() {
		if (mHeartBeatOutTimer != null) {
			LogUtil.info("HeartBeat cancel Timer");
			mHeartBeatOutTimer.cancel();
		}
	}



	public String getGateway() {
		return mGateway;
	}

	public void setGateway(String Gateway) {
		this.mGateway = Gateway;
	}

	public SocketManager getSocketMgr() {
		return mSocketMgr;
	}

	public void setSocketMgr(SocketManager appSocketMgr) {
		this.mSocketMgr = appSocketMgr;
	}

	public int getGatewayPort() {
		return mGatewayPort;
	}

	public void setGatewayPort(int mGatewayPort) {
		this.mGatewayPort = mGatewayPort;
	}

	public PushLogMgr getLogMgr() {
		return mLogMgr;
	}

	public HashMap<String, ClickFeedBackMessage> getClickFeedBackMessageHashMaps() {
		return clickFeedBackMessageHashMaps;
	}

	public IPushState getConnectionState() {
		return mConnectionState;
	}

	public IPushState getDataState() {
		return mDataState;
	}

	public PreferenceUtil getPrefUtil() {
		return mPref;
	}

	public SinaPushService getSinaPushService() {
		return mSinaPushService;
	}

	public long getLastSocketActiveTime() {
		return lastSocketActiveTime;
	}

	public void setLastSocketActiveTime(long lastSocketActiveTime) {
		this.lastSocketActiveTime = lastSocketActiveTime;
	}


	public long getHeartBeatActiveInteval() {
		return heartBeatActiveInteval;
	}


	public void setHeartBeatActiveInteval(long heartBeatActiveInteval) {
		this.heartBeatActiveInteval = heartBeatActiveInteval;
	}


	public PushTaskManager getPushTaskManager() {
		return pushTaskManager;
	}


	public void setPushTaskManager(PushTaskManager mPushTaskManager) {
		this.pushTaskManager = mPushTaskManager;
	}


	public long getDataStateAnchor() {
		return dataStateAnchor;
	}


	public void setDataStateAnchor(long dataStateAch) {
		this.dataStateAnchor = dataStateAch;
	}


	public boolean isSwitchUser() {
		return isSwitchUser;
	}


	public void setSwitchUser(boolean isSwitchUser) {
		this.isSwitchUser = isSwitchUser;
	}


}
