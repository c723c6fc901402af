/*
 * Callback for a tap on a list row, given the view and its position.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View v, int pos);
}
