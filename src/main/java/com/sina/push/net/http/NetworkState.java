/*
 * Caches the current connection kind in a static field and exposes the mobile access point name.
 * Both read the active NetworkInfo from ConnectivityManager.
 */
package com.sina.push.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络状态：无网络、WIFI或移动网络
 */
public class NetworkState {

	public enum NetStatus {
		UNKNOW, WIFI, MOBILE
	}

	/**
	 * Changes only when check() runs, so it can be stale between calls.
	 */
	public static NetStatus netStatus = NetStatus.UNKNOW;

	/** 代理认证信息，无代理时为null */
	public static String sAuthorization = null;

	/**
	 * 检查网络连接并记录到netStatus
	 */
	public static void check(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || !info.isConnected()) {
			// No active network and a network that is not yet connected both count as UNKNOW.
			netStatus = NetStatus.UNKNOW;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			netStatus = NetStatus.WIFI;
		} else {
			// Any connected type other than WIFI, not only TYPE_MOBILE, is recorded as MOBILE.
			netStatus = NetStatus.MOBILE;
		}
	}

	/**
	 * 移动网络的接入点名称，其他网络为空串
	 */
	public static String getPreferApn(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE || info.getExtraInfo() == null) {
			return "";
		}
		// Lower-cased, so callers comparing names always see the same case.
		return info.getExtraInfo().toLowerCase();
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
