/*
 * A singleton entry point for feed, article and user data operations. Write-style calls each
 * launch a new AsyncTask whose doInBackground runs off the main thread. They are fire-and-forget
 * and give the caller no result. Queries and clearAll run on the caller's thread. The static
 * isFloatOnShow flag decides which feed page id is stamped onto queried cards.
 */
package com.weibo.app.movie.db;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.weibo.app.movie.model.PageCardInfo;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class DatabaseUtil {

	public final static String FEED_SHOW_TYPE = "feed_show_type";
	public final static int QUERY_FEED_COUNT = 20;

	private static DatabaseUtil mDatabaseUtil;
	private static String TAG = "DatabaseUtil";
	public static int FEED_PAGE_ID_DEFAULT = 0;
	public static int FEED_PAGE_ID_FLOAT = 1;

	/**
	 * This is static state shared by every caller. setOnShowFloatWindow writes it and
	 * getFeedShowType and queryFeedData read it.
	 */
	public static boolean isFloatOnShow = false;

	private DatabaseUtil() {
	};

	/**
	 * The instance is created lazily on the first call and reused after that.
	 */
	public static DatabaseUtil getInstance() {
		if (mDatabaseUtil == null) {
			mDatabaseUtil = new DatabaseUtil();
		}
		return mDatabaseUtil;
	}

	/**
	 * 是否显示
	 * 
	 * @param isFloatShow
	 */
	public static void setOnShowFloatWindow(boolean isFloatShow) {
		isFloatOnShow = isFloatShow;
	}

	/**
	 * 获取feed页面的显示形式
	 * 
	 * @return
	 */
	public static int getFeedShowType() {
		// When the flag is true this returns FEED_PAGE_ID_FLOAT (1), and when it is false it
		// returns FEED_PAGE_ID_DEFAULT (0).
		return isFloatOnShow ? FEED_PAGE_ID_FLOAT : FEED_PAGE_ID_DEFAULT;
	}

	/**
	 * 兼容以前的，默认not cleanDB
	 * 
	 * @param data
	 * @param kind
	 */
	public void insertFeedDataOld(List<PageCardInfo> data, int kind) {
		insertFeedDataNew(data, kind, false);
	}

	/**
	 * @param data
	 * @param kind
	 */
	public void insertFeedDataNew(List<PageCardInfo> data, int kind, boolean needClean) {
		InsertFeedDataTask mInsertFeedDataTask = new InsertFeedDataTask(data, kind, needClean);
		// A new task is built on every call because an Android AsyncTask instance can be executed
		// only once.
		mInsertFeedDataTask.execute();
	}

	/**
	 * 清除数据库中某一种类型Handline信息
	 * 
	 * @param kind
	 */
	public void clearHeadlineByKind(int kind) {
		ClearHandlineByKindAsyncTask chbka = new ClearHandlineByKindAsyncTask(kind);
		chbka.execute();
	}

	public void deleteHeadlineById(String id) {
		DeleteHandlineByIdAsyncTask deleteHandlineByIdAsyncTask = new DeleteHandlineByIdAsyncTask();
		// The id reaches the task as params[0].
		deleteHandlineByIdAsyncTask.execute(id);

	}

	/**
	 * 查询当前时间之前的数据
	 * 
	 * @return
	 */
	public List<PageCardInfo> queryFeedData(int count, int kind) {
		// Converts the current time from milliseconds to whole seconds by integer division; for
		// example, 12,345 ms becomes 12.
		long time = System.currentTimeMillis() / 1000;
		List<PageCardInfo> cardList = queryFeedData(count, time, kind);
		// In float mode each non-null card is tagged with page id 1 in place and null entries are
		// skipped. In default mode the list is returned untouched.
		if (getFeedShowType() == FEED_PAGE_ID_FLOAT) {
			if (cardList != null) {
				for (int i = 0; i < cardList.size(); i++) {
					PageCardInfo cardInfor = cardList.get(i);
					if (cardInfor != null) {
						cardInfor.mFeedPageId = FEED_PAGE_ID_FLOAT;
						if(cardInfor.mCardType==1){
						}
					}
				}
			}
			return cardList;
		} else {
			return cardList;
		}
	}

	/**
	 * 查询数据库中的feed数据，当前返回空列表
	 * 
	 * @return
	 */
	public List<PageCardInfo> queryFeedData(int count, long publish_time, int kind) {
		// Returns a new empty ArrayList on every call, never null.
		List<PageCardInfo> list = new ArrayList<PageCardInfo>();
		return list;
	}

	public void updateCardReadStatus(PageCardInfo pagecard) {
		UpdateCardReadStatusAsyncTask ucrsa = new UpdateCardReadStatusAsyncTask(pagecard);
		ucrsa.execute();
	}

	public void updateCardSuggestReadStatus(String objectId) {
		UpdateCardSuggestReadStatusAsyncTask ucrsa = new UpdateCardSuggestReadStatusAsyncTask();
		ucrsa.execute(objectId);
	}

	/**
	 * 更新数据库中的文章
	 */
	public void updateArticle(String id, String bool, String wId) {
		UpdateArticleAsyncTask uaat = new UpdateArticleAsyncTask();
		// The arguments arrive in doInBackground as params[0] = id, params[1] = bool and params[2]
		// = wId.
		uaat.execute(id, bool, wId);
	}

	/**
	 * 插入文章
	 */
	public void insertArticle(String id, String content, String kind) {
		InsertArticleAsyncTask iaat = new InsertArticleAsyncTask();
		// The task receives params in the order id, content, kind.
		iaat.execute(id, content, kind);
	}

	/**
	 * 清除（退出）用户时调用
	 */
	public void clearUser() {
		ClearUserAsyncTask cuat = new ClearUserAsyncTask();
		cuat.execute();
	}



	/**
	 * Unlike the other operations this runs synchronously on the caller's thread. Any exception is
	 * logged and swallowed, and the two debug logs give the start and end times in milliseconds.
	 */
	public void clearAll() {
		try {
			MovieLog.debug(TAG, "clearAllStart:" + System.currentTimeMillis());
			DatabaseManager.getHelper().clearAllTabls();
			MovieLog.debug(TAG, "clearAllEnd:" + System.currentTimeMillis());
		} catch (Exception e) {
			MovieLog.error(TAG, "clearAll error");
		}
	}

	/**
	 * 插入feed流信息
	 *
	 */
	class InsertFeedDataTask extends AsyncTask<Object, Object, Object> {
		/**
		 * These fields are captured when the task is built, so later changes to the caller's
		 * variables do not reach the task, though the list itself is shared by reference.
		 */
		private List<PageCardInfo> data;
		private int kind;
		private boolean needClean;

		InsertFeedDataTask(List<PageCardInfo> data, int kind, boolean needClean) {
			this.data = data;
			this.kind = kind;
			this.needClean = needClean;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Elapsed time is measured from the start of doInBackground, and the log reports the
			// difference in milliseconds.
			long time = System.currentTimeMillis();

			MovieLog.debug(TAG, "insertFeedDataEnd--> 耗时：" + (System.currentTimeMillis() - time));

			return null;
		}

	}

	/**
	 * 清除数据库中某一种类型Handline信息
	 *
	 */
	class ClearHandlineByKindAsyncTask extends AsyncTask<Object, Object, Object> {
		private int kind;

		public ClearHandlineByKindAsyncTask(int kind) {
			this.kind = kind;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The timestamp taken here feeds the elapsed-time figure in the closing log line.
			long time = System.currentTimeMillis();

			MovieLog.debug(TAG, "clearHeadlineByKind-->");

			MovieLog.debug(TAG,
					"clearHeadlineByKindEnd--> 耗时：" + (System.currentTimeMillis() - time));
			return null;
		}

	}

	/**
	 * 更新数据库中的文章
	 *
	 */
	class UpdateArticleAsyncTask extends AsyncTask<String, Object, Object>{

		@Override
		protected Object doInBackground(String... params) {

			MovieLog.debug(TAG, "updateArticleStart:" + System.currentTimeMillis());
			return null;
		}

	}

	/**
	 * 插入文章
	 *
	 */
	class InsertArticleAsyncTask extends AsyncTask<String, Object, Object>{

		@Override
		protected Object doInBackground(String... params) {

			MovieLog.debug(TAG, "insertArticleStart:" + System.currentTimeMillis());
			return null;
		}

	}

	/**
	 * 清除（退出）用户时调用
	 *
	 */
	class ClearUserAsyncTask extends AsyncTask<Object, Object, Object>{

		@Override
		protected Object doInBackground(Object... params) {
			MovieLog.debug(TAG, "clearUserStart:" + System.currentTimeMillis());
			return null;
		}

	}

	/**
	 * 更新未读卡片已读状态
	 *
	 */
	class UpdateCardReadStatusAsyncTask extends AsyncTask<Object, Object, Object>{
		/**
		 * The task keeps a reference to the card given at construction, not a copy.
		 */
		PageCardInfo pagecard = null;
		UpdateCardReadStatusAsyncTask(PageCardInfo pagecard){
			this.pagecard = pagecard;
		}

		@Override
		protected Object doInBackground(Object... params) {

			MovieLog.debug(TAG, "updateCardReadStatusStart:" + System.currentTimeMillis());
			return null;
		}

	}

	/**
	 * 更新建议已读状态
	 *
	 */
	class UpdateCardSuggestReadStatusAsyncTask extends AsyncTask<Object, Object, Object>{

		@Override
		protected Object doInBackground(Object... params) {

			MovieLog.debug(TAG, "updateCardSuggestReadStatusStart:" + System.currentTimeMillis());
			return null;
		}

	}
	/**
	 * 删除PageCardInfo
	 *
	 */
	class DeleteHandlineByIdAsyncTask extends AsyncTask<String, Object, Object>{

		@Override
		protected Object doInBackground(String... params) {
			return null;
		}

	}
}
