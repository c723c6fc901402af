/*
 * Forwards a row click to the adapter's item listener, together with the holder's current
 * position.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class PageListItemClickListener implements View.OnClickListener {
	final PageListViewHolder holder;
	final PageListAdapter adapter;
	PageListItemClickListener(PageListViewHolder holder, PageListAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		holder.adapter.itemClickListener.onItemClick(v, holder.getPosition());
	}
}
