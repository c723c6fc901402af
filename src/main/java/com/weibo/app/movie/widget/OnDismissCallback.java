package com.weibo.app.movie.widget;

/**
 * Callback stored by {@link SwipeListView#setOnDismissCallback(OnDismissCallback)}.
 */
public interface OnDismissCallback {
}
