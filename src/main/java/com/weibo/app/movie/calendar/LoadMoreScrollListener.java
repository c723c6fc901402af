/*
 * Watches a RecyclerView's scrolling and asks a LoadMoreListener for another page when the user
 * nears or reaches the end. A loading flag blocks repeat requests until onLoaded is called. The
 * hasMore value passed to onLoaded can switch both checks off once the data runs out. The layout
 * manager must be a LinearLayoutManager, because onScrolled casts to it.
 */
package com.weibo.app.movie.calendar;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

	private final LoadMoreListener listener;

	private boolean loading = false;
	private boolean enabled = true;

	/**
	 * Number of rows beyond the first visible one at which a load is triggered early.
	 */
	private int threshold = 5;

	/**
	 * Saved by onScrolled and read later by onScrollStateChanged.
	 */
	private int lastVisiblePosition;

	public LoadMoreScrollListener(LoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);
		if (enabled) {
			LinearLayoutManager manager = (LinearLayoutManager) view
					.getLayoutManager();
			int visibleItemCount = view.getChildCount();
			int totalItemCount = manager.getItemCount();
			int firstVisibleItem = manager.findFirstVisibleItemPosition();
			lastVisiblePosition = manager.findLastVisibleItemPosition();

			// Fires when the items not on screen are no more than threshold past the first visible
			// one. For example, with 40 total, 10 visible and first at 26, the test is 30 <= 31,
			// so a load starts.
			if (!loading
					&& (totalItemCount - visibleItemCount) <= (firstVisibleItem + threshold)) {
				Log.d("ScrollRecyclListener", "onLoadMore total="
						+ totalItemCount + " visible=" + visibleItemCount
						+ " first=" + firstVisibleItem);
				// Passes true only when items already exist; PageListAdapter turns false into a
				// restart from page 1.
				listener.onLoadMore(totalItemCount != 0);
				loading = true;
			}
		}
	}

	@Override
	public void onScrollStateChanged(RecyclerView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		if (enabled) {
			if (!loading) {
				RecyclerView.LayoutManager manager = view.getLayoutManager();
				int visibleItemCount = manager.getChildCount();
				int totalItemCount = manager.getItemCount();

				// Second trigger: scrolling came to rest with the last item shown, as recorded by
				// the latest onScrolled. This can fire even when the threshold test did not.
				if (visibleItemCount > 0
						&& scrollState == RecyclerView.SCROLL_STATE_IDLE
						&& lastVisiblePosition >= totalItemCount - 1) {
					Log.d("ScrollRecyclListener", "onLoadMore total="
							+ totalItemCount + " last=" + lastVisiblePosition);
					listener.onLoadMore(totalItemCount != 0);
					loading = true;
				}
			}
		}
	}

	/**
	 * Call this after every load ends. Passing false disables both triggers, and nothing in this
	 * class sets enabled back to true.
	 */
	public void onLoaded(boolean hasMore) {
		Log.d("ScrollRecyclListener", "onLoaded more=" + hasMore);
		loading = false;
		enabled = hasMore;
	}

}
