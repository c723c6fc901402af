package com.weibo.app.movie.gridview.pulltorefresh;

/**
 * Called when a pull down on the grid is released past the threshold.
 */
public interface OnDownPullRefreshListener {

	public void onPullDownRefresh();
}
