/*
 * Wraps a HeaderGridView in the shared pull-to-refresh behaviour. The base class obtains the inner
 * grid from createRefreshableView, and setOnDownPullRefreshListener turns the base's refresh
 * callback into a down-pull call.
 */
package com.weibo.app.movie.gridview.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.weibo.app.movie.pulltorefresh.OnRefreshListener;
import com.weibo.app.movie.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh around a HeaderGridView; a released pull down calls the OnDownPullRefreshListener.
 */
public class PullToRefreshHeaderGridView extends PullToRefreshBase<HeaderGridView> {

	public PullToRefreshHeaderGridView(Context context) {
		super(context);
	}

	public PullToRefreshHeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected HeaderGridView createRefreshableView(Context context, AttributeSet attrs, TypedArray a) {
		HeaderGridView grid = new HeaderGridView(context, attrs);
		// The grid takes the standard android.R.id.list id, so lookups by that id find it.
		grid.setId(android.R.id.list);
		return grid;
	}

	public void setOnDownPullRefreshListener(final OnDownPullRefreshListener listener) {
		// Each refresh the base reports becomes onPullDownRefresh; the listener is called
		// unchecked, so a null one fails only when a refresh fires.
		setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				listener.onPullDownRefresh();
			}
		});
	}
}
