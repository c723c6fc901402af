package com.sina.weibo.sdk.statistic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.sina.weibo.sdk.statistic.model.AppInfo;
import com.sina.weibo.sdk.statistic.utils.LogUtil;

/**
 * 保存应用信息(AppInfo)和安装状态：首次安装为new，版本变化(覆盖安装)为cover，其他为空串
 */
class AppInfoManager {

	private static final String TAG = AppInfoManager.class.getName();
	private static final String PREFS_NAME = "wbs_appinfo";
	private static final String KEY_VERSION = "installed_version";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	static void write(Context context, AppInfo info) {
		if (info == null) {
			return;
		}
		prefs(context).edit().putString("appId", info.appId).putString("channelId", info.channelId)
				.putString("ua", info.ua).putString("uid", info.uid).putString("coordinate", info.coordinate)
				.putString("oldWM", info.oldWM).putString("orignalWM", info.orignalWM).commit();
	}

	static AppInfo read(Context context) {
		SharedPreferences p = prefs(context);
		AppInfo info = new AppInfo(p.getString("appId", ""), p.getString("channelId", ""), p.getString("ua", ""),
				p.getString("uid", ""), p.getString("coordinate", ""), p.getString("oldWM", ""));
		info.orignalWM = p.getString("orignalWM", "");
		return info;
	}

	static String getInstallInfo(Context context) {
		int installed = prefs(context).getInt(KEY_VERSION, -1);
		if (installed == -1) {
			return "new";
		}
		return installed != currentVersion(context) ? "cover" : "";
	}

	static void updateInstallInfo(Context context) {
		prefs(context).edit().putInt(KEY_VERSION, currentVersion(context)).commit();
	}

	private static int currentVersion(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pi.versionCode;
		} catch (Exception e) {
			LogUtil.e(TAG, "get versionCode failed");
			return 0;
		}
	}
}
