/*
 * Called by ClearButtonTouchListener just before it empties the text.
 */
package com.weibo.app.movie.view;

public interface OnClearListener {
    void onClear();
}
