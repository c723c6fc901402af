/*
 * Callback that receives the clicked view and its position in the list.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

public interface ItemClickCallback {
	public void onItemClick(View view, int position);
}
