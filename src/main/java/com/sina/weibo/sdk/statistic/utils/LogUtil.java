package com.sina.weibo.sdk.statistic.utils;

import android.util.Log;

/**
 * 统计SDK的日志，默认关闭
 */
public class LogUtil {

	private static boolean sEnabled = false;

	public static void enableLog() {
		sEnabled = true;
	}

	public static void disableLog() {
		sEnabled = false;
	}

	public static void d(String tag, String msg) {
		if (sEnabled) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (sEnabled) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (sEnabled) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
