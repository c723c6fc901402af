/*
 * RecyclerView subclass that holds the load-more state LoadMoreScrollListener reads and writes.
 * loadMore blocks repeat calls, and lastItemCount keeps the item count from when it was last set.
 * bindHeader attaches that listener to a RecyclerViewHeader, and the listener reports through
 * lastItemListener.
 */
package com.weibo.app.movie.moviepost.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.weibo.app.movie.moviepost.utils.RecyclerViewHeader;

public class VeritcalRecyclerView extends RecyclerView {

	private int preLoadCount = 0;

	public VeritcalRecyclerView(Context context) {
		super(context);
	}

	public VeritcalRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VeritcalRecyclerView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void bindHeader(RecyclerViewHeader header) {
		header.setOnScrollListener(new LoadMoreScrollListener(this));
	}

	private OnScrollListener scrollListener;

	public void setOnMyRecyclerViewScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	/**
	 * 最后一个条目显示监听器
	 */
	OnLastItemVisibleListener lastItemListener;

	/**
	 * Clears loadMore so a newly set listener can be called on the next scroll that reaches the
	 * end.
	 */
	public void setOnLastItemVisableListener(
			OnLastItemVisibleListener lastItemVisableListener) {
		loadMore = false;
		this.lastItemListener = lastItemVisableListener;
	}

	/**
	 * 防止重复加载
	 */
	int lastItemCount = 0;

	/**
	 * 默认为5
	 */
	private int defaultThreshold = 5;

	/**
	 * 是否正在加载更多
	 */
	boolean loadMore = false;

	public void setLoadMore(boolean loadMore) {
		this.loadMore = loadMore;
	}

	public void setPreLoadCount(int count) {
		this.preLoadCount = count;
	}
}
