/*
 * Gets the TextView's line count from CollapseTextRunnable after layout.
 */
package com.weibo.app.movie.view;

public interface OnLineCountListener {
    void onLineCountChanged(int lineCount);
}
