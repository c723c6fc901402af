/*
 * Holds back one server push so it can be shown again when the screen turns on inside a configured
 * daily window. setPendingPush stores the push and registers a screen-on receiver. onScreenOn
 * checks the window, sends the push to PushService as a local push and clears it.
 * cancelPendingPush drops it early.
 */
package com.weibo.app.movie.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.weibo.app.movie.util.SettingsPrefs;

import java.util.Calendar;

public class LocalPushManager {
	private Context context;
	private BroadcastReceiver screenReceiver;
	private PushData pendingPushData;
	private int pendingPushId;
	
	private int startTime;
	private int endTime;
	private int pushType;
	
	/**
	 * Settings are read only here, so values saved later by LocalPushConfig take effect only in a
	 * new instance.
	 */
	LocalPushManager(Context context) {
		this.context = context;
		this.startTime = SettingsPrefs.getInt("local_push_time_start;", 0);
		this.endTime = SettingsPrefs.getInt("local_push_time_end;", 0);
		this.pushType = SettingsPrefs.getInt("local_push_type;", 0);
	}
	
	public void setPendingPush(PushData pushData, int pushId) {
		// A push is held only if both times are non-zero and its data type equals the configured
		// type; a newer push replaces the older one.
		if (this.startTime != 0 && this.endTime != 0 && pushData.getPush_data_type() == this.pushType) {
			pendingPushData = pushData;
			pendingPushId = pushId;
			registerScreenReceiver();
		}
	}
	
	public void cancelPendingPush(int pushId) {
		if (pushId == pendingPushId) {
			pendingPushData = null;
			pendingPushId = 0;
		}
	}
	
	private void registerScreenReceiver() {
		// The receiver is registered at most once per instance, and later pending pushes reuse it.
		if (screenReceiver == null && context != null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_ON);
			
			screenReceiver = new ScreenOnReceiver(this);
			
			Log.d("LocalPushManager", "registerReceiver");
			context.registerReceiver(screenReceiver, filter);
		}
	}
	
	public static int currentSecondOfDay() {
		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		int second = now.get(Calendar.SECOND);
		
		return hour * 3600 + minute * 60 + second;
	}
	
	protected void onScreenOn(Context context) {
		Log.d("LocalPushManager", "screen on");
		if (pendingPushData == null) {
			return;
		}
		
		int now = currentSecondOfDay();
		// Both bounds are exclusive: with a window of 30600 to 36000, a screen-on at second 30600
		// is skipped and the push stays pending.
		if (now > startTime && now < endTime) {
			Intent intent = new Intent(context, PushService.class);
			intent.setAction("local_push_action_type");
			intent.putExtra("push_data", pendingPushData);
			intent.putExtra("push_id", pendingPushId);
			context.startService(intent);
		} else {
			return;
		}
		
		pendingPushData = null;
		pendingPushId = 0;
	}
}
