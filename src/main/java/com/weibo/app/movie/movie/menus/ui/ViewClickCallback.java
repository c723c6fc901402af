/*
 * Callback for reporting a click on a single view to its implementer.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.view.View;

public interface ViewClickCallback {
	public void onViewClick(View view);
}
