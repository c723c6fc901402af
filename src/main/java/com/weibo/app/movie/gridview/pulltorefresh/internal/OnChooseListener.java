/*
 * Callback run when the choose button of SearchHeaderLayout is clicked.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

public interface OnChooseListener {
	void onChoose();
}
