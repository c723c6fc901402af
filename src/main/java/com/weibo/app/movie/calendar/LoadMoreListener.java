/*
 * Callback that asks its implementer to load another page of data.
 */
package com.weibo.app.movie.calendar;

public interface LoadMoreListener {
	public void onLoadMore(boolean init);
}
