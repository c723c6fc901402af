package com.sina.push.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * push SDK的日志输出
 */
public class LogUtil {

	private static final String TAG = "SinaPush";

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void info(String msg, Throwable tr) {
		Log.i(TAG, String.valueOf(msg), tr);
	}

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void verbose(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}

	public static void warning(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void error(String msg, Throwable tr) {
		Log.e(TAG, String.valueOf(msg), tr);
	}

	/**
	 * 异常堆栈转成字符串
	 */
	public static String parseException(Exception e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
