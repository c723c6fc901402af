/*
 * Callback given the view that was clicked.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.view.View;

public interface ViewClickCallback {
	void onViewClick(View view);
}
