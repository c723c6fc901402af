/*
 * Holds one process-wide DatabaseHelper, created on demand either by init with a given context or
 * by getHelper with the application context.
 */
package com.weibo.app.movie.db;

import android.content.Context;

import com.weibo.app.movie.MovieApplication;

/**
 * 数据库管理器
 *
 */
public class DatabaseManager {

	private static DatabaseHelper mDatabaseHelper;

	private DatabaseManager() {}

	public static void init(Context context) {
		// If a helper already exists this does nothing, so whichever context came first is kept.
		if (mDatabaseHelper == null) {
			mDatabaseHelper = new DatabaseHelper(context);
		}
	}

	public static DatabaseHelper getHelper() {
		// 未调用init时，使用Application创建
		if (mDatabaseHelper == null) {
			mDatabaseHelper = new DatabaseHelper(MovieApplication.getAppContext());
		}
		return mDatabaseHelper;
	}
}
