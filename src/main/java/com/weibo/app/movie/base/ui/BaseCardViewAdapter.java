/*
 * Base list adapter that keeps card items in mCardList and shows one card view per item plus a
 * trailing load-more footer. getView reuses convertView or asks the subclass for a new card
 * through generateCardView, then binds the item to it. Rendering the footer position calls
 * loadMore unless the footer is in state 3. Subclasses supply the view types, the footer, data
 * loading and saving; the notifyDataSetChanged overloads replace the list or record whether more
 * content exists, and reset syncs the footer with that flag.
 */
package com.weibo.app.movie.base.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.db.DatabaseUtil;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.SettingsPrefs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 各类CardAdapter的基类，其主要作用是加载CardView，并进行更新
 *
 * @param <T>
 */
public abstract class BaseCardViewAdapter<T> extends BaseAdapter {

	public final String TAG = "BaseCardViewAdapter";

	/**
	 * Holds only the view most recently built by getView; it is set to null at the start of each
	 * call.
	 */
	protected BaseCardView<T> view;

	protected List<T> mCardList =  new LinkedList<T>();

	private DatabaseUtil mDataUtil;

	protected Context mContext;
	protected ListView mListView;
	/**
	 * Static, so its value is shared by every adapter instance and refreshed on each notify.
	 */
	public static boolean	isNoPic;
    
	public String mFirstFeedId;
	public String mLastFeedId;
	
	public boolean isLoadingMore;
	public boolean mNoMoreContent;
	/**
	 * 页面标识，其作用是便于在点击事件中判断具体是从哪个页面跳转的
	 */
	protected int mPageId = 0;
	
	protected static String m_sAdvanceNoticeShareText;
	protected static String m_sAdvanceNoticeShareUrl;
	protected static String m_sHotRankShareText;
	protected static String m_sHotRankShareUrl;

	public BaseCardViewAdapter(ListView mSwipeListView, Context context,int pageId) {
		mListView = mSwipeListView;
		mContext = context;
		mDataUtil = DatabaseUtil.getInstance();
		isNoPic = SettingsPrefs.isNoPic();
		mPageId = pageId;
	}

	public void notifyDataSetChanged() {
		
		// Re-reads the no-picture setting so that cards redrawn after this call see the current
		// value.
		isNoPic = SettingsPrefs.isNoPic();
		
		super.notifyDataSetChanged();

	}
	
	public void notifyDataSetChanged(boolean has_more) {
		// For example, has_more = false sets mNoMoreContent to true, which reset later turns into
		// footer state 3.
		mNoMoreContent = !has_more;
		notifyDataSetChanged();
	}

	/**
	 * 用传入的数据替换现有数据并刷新界面
	 * 
	 * @param feedlist
	 */
	public void notifyDataSetChanged(List<T> feedlist) {
		// The items are copied into the adapter's own list, which is created only if it is null
		// and otherwise emptied first.
		if (mCardList == null) {
			mCardList = new ArrayList<T>();
		} else {
			mCardList.clear();
		}

		mCardList.addAll(feedlist);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One extra row is counted for the footer, but an empty list yields 0 so no footer is
		// shown. For example, 5 cards give 6 rows: positions 0 to 4 are cards and position 5 is
		// the footer.
		return mCardList == null || mCardList.isEmpty() ? 0 : mCardList.size() + 1;
	}

	@Override
	public T getItem(int position) {
		// The footer position has no item, so it returns null.
		return position < mCardList.size() ? mCardList.get(position) : null;
	}

	@Override
	public int getItemViewType(int position) {
		// ListView expects values from 0 to getCardViewTypeCount()-1. The footer position is also
		// passed to getCardViewType.
		int type = this.getCardViewType(position);
		return type;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return this.getCardViewTypeCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		view = null;
		// The footer sits at position == size; rendering it is what triggers paging.
		if (mCardList != null && position == mCardList.size() && position != 0) { // load
			CommonLoadMoreView loadMoreView = getLoadMoreFooterView();
			// 3：没有更多内容
			if (loadMoreView.getModeState() == 3) {
				MovieLog.info(TAG, "没有更多数据，不再去加载更多数据");
			} else {
				loadMore();
			}
			return loadMoreView;
		}

		T info = null;
		try {
			info = mCardList.get(position);
			if (convertView != null) {
				// The cast relies on ListView handing back a view it previously got from this
				// adapter.
				view = (BaseCardView<T>) convertView;
			} else {
				view = generateCardView(mContext, info);
				view.setListView(mListView);
			}
			view.bind(info, position, mPageId);
		} catch (Exception e) {
			MovieLog.error(TAG, "card加载发生异常", e);
		}

		return view;
	}

	public abstract void loadMore();
	
	/**
	 * Maps mNoMoreContent to footer state 3 (no more content) or 1 (more may follow), and clears
	 * isLoadingMore.
	 */
	public void reset() {
		if (mNoMoreContent) {
			getLoadMoreFooterView().setModeState(3);
		} else {
			getLoadMoreFooterView().setModeState(1);
		}
		isLoadingMore = false;
		
	}
	
	private void loadMoreFromNet() {
	}
	
	/**
	 * 子类实现，通过网络跟新数据库数据，同时异步刷新页面
	 * @param callback
	 */
	public abstract void getNewDataFromServer(ILoadDataCallback<List<T>> callback);

	/**
	 * 生成对应type的CardView
	 * @param context：页面展现所需的上下文环境
	 * @param info：每一个CardView所对应的数据对象
	 * @return：相应的CardView对象
	 */
	protected abstract BaseCardView<T> generateCardView(Context context,
			T info);

	/**
	 * 返回type种类总数
	 * @return
	 */
	protected abstract int getCardViewTypeCount();

	/**
	 * 根据position来判断相应的CardView的种类
	 * @param position
	 * @return
	 */
	protected abstract int getCardViewType(int position); 

	protected abstract void loadMoreFromDB(ILoadDataCallback<List<T>> list);
	
	protected abstract void getMoreDataFromServer(ILoadDataCallback<List<T>> list);


	/**
	 * 生成LoadMore所对应的view，此处一定要子类实现，以区别不同的LoadMore
	 * @return
	 */
	protected abstract CommonLoadMoreView getLoadMoreFooterView();
	
	/**
	 * The RESULT_ constants are the error codes passed to onFailed.
	 */
	public interface ILoadDataCallback<T> {
		int RESULT_NET_ERROR = 1;
		int RESULT_DATA_PARSE_ERROR = 2;
		int RESULT_DATA_EMPTY = 3;
		int RESULT_DATA_NO_MORE = 4;

		void onSuccess(T data);
		void onFailed(int errorCode);
	}
	
	/**
	 * 按照不同的子类实现，将数据保存到数据库
	 */
	protected abstract void saveFeedToDB(List<T> list);
	
	/**
	 * 清除现有数据
	 */
	public void clear() {
		// Does not notify the list; a notifyDataSetChanged call is needed for the cleared list to
		// show.
		mCardList.clear();
	}
	
	/**
	 * 加载更新后的数据
	 * @param newData
	 */
	public abstract void addData(List<T> newData);
	
	/**
	 * Returns the live list itself, so changes made through it affect the adapter directly.
	 */
	public List<T> getFeedListData() {
		return mCardList;
	}
	
	public static String GetHotRankShareText() {
		return m_sHotRankShareText;
	}
	
	public static String GetHotRankShareUrl() {
		return m_sHotRankShareUrl;
	}
	
	public static String GetAdvanceRankShareText(){
		return m_sAdvanceNoticeShareText;
	}
	
	public static String GetAdvanceRankShareUrl(){
		return m_sAdvanceNoticeShareUrl;
	}
}
