/*
 * Supplies PullToRefreshBase with a plain GridView built from the same layout attributes.
 */
package com.weibo.app.movie.gridview.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.weibo.app.movie.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh around a GridView.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs, TypedArray a) {
		GridView grid = new GridView(context, attrs);
		// Android saves a view's instance state only when the view has an id, so this id lets the
		// grid's state survive recreation.
		grid.setId(android.R.id.list);
		return grid;
	}
}
