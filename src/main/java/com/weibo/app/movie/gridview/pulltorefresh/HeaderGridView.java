/*
 * A GridView subclass with no added behaviour, created either in code or from layout XML through
 * its two constructors.
 */
package com.weibo.app.movie.gridview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The GridView wrapped by PullToRefreshHeaderGridView.
 */
public class HeaderGridView extends GridView {

	public HeaderGridView(Context context) {
		super(context);
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
