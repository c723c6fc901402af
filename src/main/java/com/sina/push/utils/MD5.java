package com.sina.push.utils;

import java.security.MessageDigest;

public class MD5 {

	/**
	 * 字符串的MD5值(32位小写十六进制)
	 */
	public static String hexdigest(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
