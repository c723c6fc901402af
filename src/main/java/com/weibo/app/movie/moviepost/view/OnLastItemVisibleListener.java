package com.weibo.app.movie.moviepost.view;

/**
 * 最后的条目显示监听器
 * 
 */
public interface OnLastItemVisibleListener {
	/**
	 * 最后一个条目已经显示
	 */
	public void onLastItemVisible();
}
