/*
 * Entry point for an app: a process-wide singleton that stores the channel parameters through
 * PreferenceUtil and then starts the push service with a command intent, or stops that service.
 * The service action and channel type used for the intent are read back from the same preferences,
 * so initPushChannel has to run before the service can be reached that way.
 */
package com.sina.push;

import android.content.Context;
import android.content.Intent;

import com.sina.push.model.Command;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;

/**
 * 应用使用push SDK的入口：保存通道参数并启动/关闭SinaPushService
 */
public class PushManager {

	private static PushManager sInstance;

	private Context mContext;
	private PreferenceUtil mPref;

	private PushManager(Context context) {
		// Keeps the application context when one exists, so the singleton does not hold on to an
		// Activity.
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		mPref = PreferenceUtil.getInstance(mContext);
	}

	/**
	 * Only the first caller's context is used; contexts passed on later calls are ignored.
	 */
	public static synchronized PushManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PushManager(context);
		}
		return sInstance;
	}

	/**
	 * @param appId push应用id
	 * @param channelId 通道id(注册gdid时的app_id)
	 * @param from 客户端版本
	 * @param wm 渠道号
	 */
	public void initPushChannel(String appId, String channelId, String from, String wm) {
		LogUtil.info("PushManager.initPushChannel appid=" + appId + ",from=" + from + ",wm=" + wm);
		// All four values are stored before the start intent is built and sent.
		mPref.setAppid(appId);
		mPref.setChannelId(channelId);
		mPref.setFrom(from);
		mPref.setWM(wm);
		Intent intent = serviceIntent();
		intent.putExtra(Command.KEY_CHANNEL, mPref.getPushChannelType());
		intent.putExtra(Command.KEY_COMMAND, 602);
		mContext.startService(intent);
	}

	public void close() {
		LogUtil.info("PushManager.close");
		mContext.stopService(serviceIntent());
	}

	private Intent serviceIntent() {
		Intent intent = new Intent(mPref.getServiceAction());
		// Limiting the intent to this app's package keeps it from reaching another app's service
		// with the same action.
		intent.setPackage(mContext.getPackageName());
		return intent;
	}
}
