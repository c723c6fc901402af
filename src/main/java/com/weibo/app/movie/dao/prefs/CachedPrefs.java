/*
 * Wraps one SharedPreferences. The inner StringVal and IntVal each bind a key and a default to it,
 * read through on every getVal, and stage writes on a fresh editor.
 */
package com.weibo.app.movie.dao.prefs;

import android.content.SharedPreferences;

/**
 * 基于 SharedPreferences 的带类型的设置项：子类以字段声明 StringVal/IntVal，值从所给的
 * SharedPreferences 读写。
 */
public class CachedPrefs {

	protected final SharedPreferences prefs;

	public CachedPrefs(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	/**
	 * Non-static inner class, so each value uses its enclosing object's prefs.
	 */
	public class StringVal {
		private final String key;
		private final String defValue;

		public StringVal(String key, String defValue) {
			this.key = key;
			this.defValue = defValue;
		}

		public String getVal() {
			return prefs.getString(key, defValue);
		}

		/**
		 * Nothing is stored until the caller commits or applies the returned editor; each call
		 * opens a new editor.
		 */
		public SharedPreferences.Editor setVal(String value) {
			return prefs.edit().putString(key, value);
		}
	}

	public class IntVal {
		private final String key;
		private final int defValue;

		public IntVal(String key, int defValue) {
			this.key = key;
			this.defValue = defValue;
		}

		public int getVal() {
			return prefs.getInt(key, defValue);
		}

		public SharedPreferences.Editor setVal(int value) {
			return prefs.edit().putInt(key, value);
		}
	}
}
