/*
 * Maps a null string to the empty string; any other string is returned as is.
 */
package com.sina.weibo.sdk.statistic.utils;

public class Utils {

	/** null转为空串 */
	public static String safeString(String str) {
		return str == null ? "" : str;
	}
}
