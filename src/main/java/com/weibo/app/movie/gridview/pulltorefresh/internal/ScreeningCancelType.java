/*
 * Names which filter row a cancel click cleared: type, nation or year.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

public enum ScreeningCancelType {
	CANCEL_TYPE,
	CANCEL_NATION,
	CANCEL_YEAR
}
