/*
 * Adds a load-more footer and scroll-triggered paging to a ListView. setOnBottomStyle(true)
 * creates the footer once and makes the view its own scroll listener. Footer taps and onScroll
 * both go through loadMore, whose loading flag lets the bottom listener fire once until
 * onLoadMoreComplete clears it. setHasMore(false) blocks further calls and relabels or hides the
 * footer.
 */
package com.weibo.app.movie.profile.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a load-more footer: the bottom listener runs when the footer is tapped or, with
 * auto loading, when the last row is scrolled into view, until setHasMore(false).
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

	private TextView footer;
	private OnClickListener onBottomListener;
	private boolean autoLoadOnBottom;
	private boolean showFooterWhenNoMore = true;
	private boolean hasMore = true;
	/**
	 * Set by loadMore and cleared only by onLoadMoreComplete, so a host that never calls it gets
	 * no second load.
	 */
	private boolean loading;

	public DropDownListView(Context context) {
		super(context);
	}

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnBottomStyle(boolean onBottom) {
		// The null check keeps repeated calls from adding a second footer; passing false never
		// removes one.
		if (onBottom && footer == null) {
			footer = new TextView(getContext());
			footer.setText("加载更多");
			footer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					loadMore();
				}
			});
			addFooterView(footer);
			super.setOnScrollListener(this);
		}
	}

	public void setAutoLoadOnBottom(boolean auto) {
		autoLoadOnBottom = auto;
	}

	public void setShowFooterWhenNoMore(boolean show) {
		showFooterWhenNoMore = show;
	}

	public void setOnBottomListener(OnClickListener listener) {
		onBottomListener = listener;
	}

	public void setHasMore(boolean more) {
		hasMore = more;
		if (footer != null) {
			// showFooterWhenNoMore is read only here, so set it before calling setHasMore(false).
			footer.setVisibility(more || showFooterWhenNoMore ? View.VISIBLE : View.GONE);
			footer.setText(more ? "加载更多" : "没有更多了");
		}
	}

	public void onLoadMoreComplete() {
		loading = false;
	}

	private void loadMore() {
		if (hasMore && !loading && onBottomListener != null) {
			loading = true;
			onBottomListener.onClick(footer);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The last row is in view when first plus visible reaches the total, e.g. 7 + 3 >= 10; the
		// adapter count must also exceed the header and footer views, so a list holding only the
		// footer does not trigger.
		if (autoLoadOnBottom && totalItemCount > 0 && visibleItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount && getAdapter() != null
				&& getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			loadMore();
		}
	}
}
