/*
 * Plain enum of two share list kinds with no fields or methods.
 */
package com.weibo.app.movie.share;

public enum ShareListType {
	SHARE_CALENDAR, SHARE_MOVIELIST_PAGE
}
