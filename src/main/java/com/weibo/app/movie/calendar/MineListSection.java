/*
 * A section that shows a paged RecyclerView of the user's created or followed movie lists, using a
 * PageListAdapter and a LoadMoreScrollListener wired to each other.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;

public class MineListSection extends MovieCalendarSection {

	boolean canEdit = false;

	public MineListSection(Context context, String title, String uid,
			boolean followingOnly) {
		super(context, title, uid);
		adapter = new PageListAdapter(this.context, uid, followingOnly);
		// The adapter and the scroll listener reference each other, so finished loads reach
		// onLoaded.
		scrollListener = new LoadMoreScrollListener(adapter);
		adapter.setScrollListener(scrollListener);
		adapter.setItemClickListener(new MovieListItemClickListener(this));
		recyclerView.setAdapter(adapter);
		recyclerView.setOnScrollListener(scrollListener);
	}

	@Override
	protected void setupAdapter(String uid) {
		// does nothing
	}

	/**
	 * Only the string "1" turns editing on; no other value ever turns it back off.
	 */
	public void setCanCreate(String create) {
		if("1".equals(create)) {
			canEdit = true;
		}
	}

}
