/*
 * Calls the bound view's last-item listener once the visible window reaches the end of the grid,
 * then blocks further calls until the item count grows. The loadMore and lastItemCount fields of
 * the VeritcalRecyclerView carry this state between scroll events.
 */
package com.weibo.app.movie.moviepost.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 滚动到底部时触发加载更多的监听
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

	final VeritcalRecyclerView recyclerView;

	LoadMoreScrollListener(VeritcalRecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public void onScrolled(RecyclerView rv, int dx, int dy) {
		super.onScrolled(rv, dx, dy);
		final int firstPos = 0;
		final int visibleItemCount = rv.getChildCount();
		final int totalItemCount = rv.getLayoutManager().getItemCount();
		// Assumes a GridLayoutManager; any other layout manager makes this cast throw.
		final int lastVisibleItem = ((GridLayoutManager) rv.getLayoutManager())
				.findFirstVisibleItemPosition();

		if (recyclerView.loadMore && totalItemCount > recyclerView.lastItemCount) {
			recyclerView.loadMore = false;
			recyclerView.lastItemCount = totalItemCount;
		}

		// Example: 20 items, 5 children on screen and first visible position 15 give 20 - 5 <= 15,
		// so the end counts as reached.
		if (!recyclerView.loadMore
				&& totalItemCount
						- visibleItemCount <= (lastVisibleItem + firstPos)) {
			// 最后一条已经显现
			Log.i("Yaeye!", "end called");

			// 通知监听器
			if (recyclerView.lastItemListener != null) {
				recyclerView.lastItemListener.onLastItemVisible();
			}
			// 最后一条显示以后设置为true
			recyclerView.loadMore = true;
			recyclerView.lastItemCount = totalItemCount;
		}
	}
}
