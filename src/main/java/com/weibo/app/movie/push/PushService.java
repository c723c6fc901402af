/*
 * Service that receives push work as Intents and turns it into notifications through
 * PushNotificationManager. onStartCommand routes by action: the native action is ignored, and
 * local_push_action_type carries a serialized PushData from LocalPushManager. Otherwise the
 * payload extra holds SDK JSON, which is parsed into MpsPayload. While push is enabled, each
 * command also calls initPush.
 */
package com.weibo.app.movie.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.SettingsPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service {

	protected static final String TAG = "PushService";
	 
	public static final String KEY_PAYLOAD = "payload";
	public static final String NATIVE_ACTION_TYPE = "native_action_type";
	
	private PushNotificationManager notifyMgr = null;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override  
	public void onCreate() { 
		notifyMgr = PushNotificationManager.getInstance(this);
		MovieLog.info(TAG,"PushService onCreate");
		super.onCreate();  
	}

	@Override    
	public int onStartCommand(Intent intent, int flags, int startId){   
		MovieLog.info(TAG, "PushService: onStartCommand!!!");
		// START_STICKY lets the system restart the service with a null intent, which is ignored
		// here; nothing is shown while push is off in settings, and the push SDK is closed.
		if (intent != null && SettingsPrefs.isPushEnabled()) {
			PushRegistrar.getInstance().initPush();
		    String action = intent.getAction();
			if(action != null && action.equals(NATIVE_ACTION_TYPE)) {
				// 原生推送不做处理
			} else if(action != null && action.equals("local_push_action_type")) {
				localNotifyMehod(intent);
			} else {
				// Intents whose action extra is 20001 only report a stat and show nothing.
				if (intent.getIntExtra("action",-1) == 20001){
					ActionReporter.reportPushStatLimited("weibo");
				}else {
					newNotifyMehod(intent);
				}
			}
		} else if (!SettingsPrefs.isPushEnabled()) {
			PushRegistrar.getInstance().close();
		}
		return START_STICKY;     
	}//onStartCommand
	
	private void localNotifyMehod(Intent intent) {
		PushData pushData = (PushData) intent.getSerializableExtra("push_data");
		int pushId = intent.getIntExtra("push_id", 0);
		// A local push needs its id and non-empty content; otherwise it is dropped without a log.
		if (pushData != null && pushId != 0 && !TextUtils.isEmpty(pushData.getC())) {
			ActionReporter.reportPushStat("push_receive", "427");
			// Calls to notifyUser through this service instance are serialized on mMutex.
			synchronized (mMutex) {
				notifyMgr.notifyUser(pushData, pushId);				
			}
		}
	}
	
	private void newNotifyMehod(Intent intent) {
		String payload = intent.getStringExtra(KEY_PAYLOAD);
		// Malformed JSON is logged and dropped. Once parsed, the receipt is reported even when the
		// payload has no PushData, in which case push_id is null.
		if(payload != null && !TextUtils.isEmpty(payload.trim())) {
			MpsPayload mpsData = null;
			try {
				mpsData = parseMpsDataFromString(payload.trim());
			} catch (Exception e) {
				MovieLog.debug(TAG, "解析Mps信息push异常");
			}
			if (mpsData != null) {
				PushData pushData = mpsData.pushData;
				SchemeMap scheme = pushData != null ? BaseActivity.parseScheme(pushData.getS()) : null;
				ActionReporter.reportPushStat("push_receive", scheme != null ? scheme.getParamsMap().get("push_id") : null);
				if (pushData != null) {
					synchronized (mMutex) {
						notifyMgr.notifyUser(pushData, 0);				
					}
				}
			}
		}
	}
	
	/**
	 * All keys are optional: a missing "mps" leaves alert null, a missing "extra" leaves pushData
	 * null, and missing strings become empty. optString returns a nested object as its JSON text,
	 * so extra may be an object or a string, e.g. {"extra":{"c":"hi","s":"..."}}.
	 */
	private MpsPayload parseMpsDataFromString(String appData) throws JSONException {
		JSONObject jsonObject = new JSONObject(appData);
		MpsPayload mposData = new MpsPayload();
		JSONObject mpsObject = jsonObject.optJSONObject("mps");
		if (mpsObject != null) {
			mposData.alert = new MpsAlert();
			mposData.alert.title = mpsObject.optString("title");
			mposData.alert.display = mpsObject.optInt("display");
			mposData.alert.content = mpsObject.optString("content");
			mposData.alert.actButton = mpsObject.optString("act-button");
		}
		
		mposData.appId = jsonObject.optString("app-id");
		
		if (!TextUtils.isEmpty(jsonObject.optString("extra"))) {
			Gson gson = new Gson();
			mposData.pushData = gson.fromJson(jsonObject.optString("extra"), PushData.class);
		}
		return mposData;
	}
	
	private final Object mMutex = new Object();
}
