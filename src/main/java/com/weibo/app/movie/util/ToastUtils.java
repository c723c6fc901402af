/*
 * Shows a short toast using the static appContext, which must be set first; any exception is
 * logged instead of thrown.
 */
package com.weibo.app.movie.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static Context appContext = null;

	/** 通过toast形式显示出错内容 */
	public static void showToast(String msg) {
		try {
			Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			MovieLog.error("DialogUtils", "异常", ex);
		}
	}
}
