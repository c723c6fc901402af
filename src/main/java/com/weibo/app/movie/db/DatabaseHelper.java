/*
 * An ORMLite SQLite open helper for the headline database at schema version 18. onUpgrade walks a
 * chain of per-version steps by switch fall-through, and any version outside the chain goes to
 * drop-and-recreate. The helper also clears single tables and runs callables inside an ORMLite
 * transaction.
 */
package com.weibo.app.movie.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.weibo.app.movie.util.MovieLog;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private final static String TAG = "DatabaseHelper";

	private static final String DATABASE_NAME = "headline.db";
	/**
	 * Raising this number makes SQLite call onUpgrade with the version stored on the device as
	 * oldVersion.
	 */
	private static final int DATABASE_VERSION = 18;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		MovieLog.debug(DatabaseHelper.class.getName(), "onUpgrade");
		try {
			
			// The cases fall through on purpose. With oldVersion 16, the 17 and 18 steps run in
			// turn before the break. Versions other than 15, 16 and 17 take the default path
			// instead.
			switch (oldVersion) {
			    case 15: 
			    	onUpgradeDBTo16(database, connectionSource);
			    case 16: 
			    	onUpgradeDBTo17(database, connectionSource);
			    case 17: 
			    	onUpgradeDBTo18(database, connectionSource);
			    	break;
			    default: 
			    	dropTableOnUpgade(database, connectionSource);
			    	onCreate(database, connectionSource);
			    	break;
			}
		} catch (SQLException e) {
			MovieLog.error(TAG, "Can't drop databases", e);
			// The onUpgrade override cannot declare SQLException, so the error is wrapped in an
			// unchecked exception that aborts opening the database instead of leaving a
			// half-upgraded schema in use.
			throw new RuntimeException(e);
		}
	}
	
	private void dropTableOnUpgade(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException {
	}
	
	private void onUpgradeDBTo16(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException {
	}
	
	private void onUpgradeDBTo17(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException { 
	}
	
	private void onUpgradeDBTo18(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException { 
	}
	
	private void onUpgradeDBTo19(SQLiteDatabase database, ConnectionSource connectionSource) throws SQLException { 
	}

	/**
	 * 清空指定的表
	 */
	public void clearOneTabble(Class<?> className) {
		try {
			// Deletes every row but keeps the table. A failure is only logged, so callers cannot
			// tell whether rows were removed.
			TableUtils.clearTable(connectionSource, className);
		} catch (SQLException e) {
			MovieLog.error(DatabaseHelper.class.getName(), "clearOneTabble error");
		}
	}

	public void clearAllTabls() {
	}

	@Override
	public void close() {
		super.close();		
	}

	/**
	 * 在事务中执行callback，失败时返回null
	 * @param callback
	 * @return
	 */
	public <T> T callInTransaction(Callable<T> callback) {
		try {
			// A new manager is built on each call over the helper's connection source. It commits
			// when the callback returns and rolls back when it throws.
			TransactionManager manager = new TransactionManager(getConnectionSource());
			T t = manager.callInTransaction(callback);
			return t;
		} catch (SQLException e) {
			MovieLog.error(TAG, e.getMessage());
		}

		// Null here means an SQLException, but a callback that itself returns null looks the same
		// to the caller.
		return null;
	}
}
