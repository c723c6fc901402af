/*
 * Receives two strings, an update time and an intro, through a single callback method.
 */
package com.weibo.app.movie.movielist.square.adapter;

public interface KeyValueListener {
	public void accept(String updateTime, String intro);
}
