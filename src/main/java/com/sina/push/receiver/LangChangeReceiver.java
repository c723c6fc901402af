/*
 * Handles the configuration-change broadcast by logging the language that PreferenceUtil reports;
 * it changes nothing itself.
 */
package com.sina.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;

/**
 * 系统配置(语言)变化：注册gdid时上传的lang取自当前语言
 */
public class LangChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.info("LangChangeReceiver: lang=" + PreferenceUtil.getInstance(context).getLang());
	}
}
