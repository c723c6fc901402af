/*
 * Keeps push-notification bookkeeping in a private SharedPreferences file: three integer counters
 * and a rotating set of four notification ids for global pushes. GlobalPushState loads the stored
 * JSON array of ids when it is built. Each call hands out the front id, moves it to the back, and
 * writes the new order back at once, so the rotation carries over between runs.
 */
package com.weibo.app.movie.dao.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.weibo.app.movie.util.MovieLog;

import org.json.JSONArray;

public class PrefsPush extends CachedPrefs {
	public static final String PUSH_PREFS = "push_data_prefs";
	
	private StringVal          global_notify_ids = new StringVal("global_notify_ids", "");
	/**
	 * This is declared after global_notify_ids on purpose, because Java runs field initializers in
	 * declaration order and this one reads that field's stored string.
	 */
	public GlobalPushState     globalPushIds     = new GlobalPushState(global_notify_ids.getVal());
	
	public IntVal              area_notify_count    = new IntVal("area_notify_count", 0);
	public IntVal              channel_notify_count    = new IntVal("channel_notify_count", 0);
	public IntVal              hobby_notify_count    = new IntVal("hobby_notify_count", 0);
	
	public PrefsPush(Context context) {
		super(context.getSharedPreferences(PUSH_PREFS, Context.MODE_PRIVATE));
	}
	
	/**
	 * 管理GlobalPush的ids，最多4个，可循环使用
	 */
	public class GlobalPushState {
		private static final String TAG       = "GlobalPushState";
		final int origId  = 1;
		
		/**
		 * These defaults stay when the stored string is empty or cannot be parsed. A shorter
		 * stored array overwrites only the leading positions and leaves the rest.
		 */
		private int[]               notifyIds = new int[]{1,2,3,4};
		
		public GlobalPushState(String idArrayStr) {
			boolean ret = true;
			ret = ret && !TextUtils.isEmpty(idArrayStr);
			try {
				if (ret) {
					JSONArray idArray = new JSONArray(idArrayStr);
					for(int i=0;i<idArray.length();i++) {
						notifyIds[i] = idArray.getInt(i);
					}
				}
			} catch (Exception e) {
				MovieLog.error(TAG, "构造是JsonArray异常", e);
			}
		}
		
		public int nextNotifyId() {
			// The ids rotate left by one and the old front goes to the back. For example,
			// [1,2,3,4] returns 1 and becomes [2,3,4,1], so an id comes round again after four
			// calls.
			int retid = notifyIds[0];
			for(int i=0;i<notifyIds.length;i++) {
				if(i == notifyIds.length-1) {
					notifyIds[i] = retid;
				} else {
					notifyIds[i] = notifyIds[i+1];
				}
			}
			// The new order is committed before the id is returned, so a later GlobalPushState
			// built from prefs resumes from the same point.
			saveGlobalState();
			return retid;
		}

		public void saveGlobalState() {
			global_notify_ids.setVal(toJsonArray().toString()).commit();
		}
		
		private JSONArray toJsonArray() {
			JSONArray idArray = new JSONArray();
			for(int i=0;i<notifyIds.length;i++) {
				idArray.put(notifyIds[i]);
			}
			return idArray;
		}
	}
}
