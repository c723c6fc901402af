/*
 * Base RecyclerView adapter that keeps a growing list of items, loaded one page at a time.
 * beginLoad blocks overlapping loads and can reset to page 1. appendItems adds a page, advances
 * the page number and tells the scroll listener whether more pages exist. onLoadFinished ends a
 * load that produced no data. Subclasses supply the requests and the row views.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedListAdapter<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> implements LoadMoreListener {

	OnItemClickListener itemClickListener;
	LoadMoreScrollListener scrollListener;
	boolean loading = false;
	protected ArrayList<T> items;
	/** start from 1 */
	protected int page = 0;
	/**
	 * Expected page length for the hasMore test; a longer refreshed page raises it.
	 */
	protected int pageSize = 20;
	/**
	 * Zero means no cap; otherwise paging stops once this many items are held.
	 */
	int totalLimit = 0;

	public Context context;

	public PagedListAdapter(Context context) {
		this.context = context;
	}
	
	public void setItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public void setScrollListener(LoadMoreScrollListener listener) {
		this.scrollListener = listener;
	}

	public void setTotalLimit(int limit) {
		this.totalLimit = limit;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public T getItem(int position) {
		return items != null && items.size() > position ? items.get(position)
				: null;
	}

	/**
	 * Returns false while another load is running. When init is true, it also rewinds to page 1.
	 */
	protected boolean beginLoad(boolean init) {
		boolean ok = true;
		if (loading) {
			Log.i("PagedListAdapter", "onLoadData in progress page=" + page
					+ " init=" + init);
			ok = false;
		} else {
			loading = true;
			if (init) {
				page = 1;
			}
		}
		return ok;
	}

	/**
	 * Ends a load that appended nothing and passes hasMore on to re-enable or stop scroll loading.
	 */
	public void onLoadFinished(boolean hasMore) {
		loading = false;
		if (scrollListener != null) {
			scrollListener.onLoaded(hasMore);
		}
	}

	public <D> void setPageData(List<D> list, int page, int pageSize) {
		this.page = page;
		this.pageSize = pageSize;
		appendItems(list);
	}

	/** should be called in UI Thread */
	public <D> void appendItems(List<D> list) {
		loading = false;
		if (list != null && list.size() > 0) {
			// copy new items from last page
			if (items == null) {
				items = new ArrayList<T>();
			} else {
				// Page 1 means a refresh, so old items are dropped first. For example, if page 1
				// returns 25 items and pageSize is 20, pageSize becomes 25.
				if (page == 1) {
					// refreshing data
					items.clear();
					if (pageSize < list.size()) {
						pageSize = list.size();
					}
				}
			}
			for (D d : list) {
				items.add(toItem(d));
			}
			page++;
			notifyDataSetChanged();

			if (scrollListener != null) {
				boolean hasMore;
				// With no limit, a short page ends paging: 20 of 20 means more, 13 of 20 means
				// done. With a limit of 50, holding 60 items means done.
				if (totalLimit == 0) {
					if (list.size() != pageSize) {
						hasMore = false;
					} else {
						hasMore = true;
					}
				} else {
					if (items.size() >= totalLimit) {
						hasMore = false;
					} else {
						hasMore = true;
					}
				}
				scrollListener.onLoaded(hasMore);
			}
		} else {
			// An empty first page during a refresh clears the stale items.
			if (page == 1 && items != null) {
				// refreshing data
				items.clear();
				notifyDataSetChanged();
			}
			if (scrollListener != null) {
				scrollListener.onLoaded(false);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <D> T toItem(D d) {
		return (T) d;
	}

	public abstract boolean removeItemById(String itemId);
}
