/*
 * Declares setting a list's empty view, publicly or internally.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	public void setEmptyViewInternal(View emptyView);

}
