/*
 * Callback for anything that can reload its content on request.
 */
package com.weibo.app.movie.calendar;

public interface Refreshable {
	public void onRefresh();
}
