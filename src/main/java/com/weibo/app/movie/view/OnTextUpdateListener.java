/*
 * Gets changed text from ClearButtonTextWatcher once its textChanged flag is set.
 */
package com.weibo.app.movie.view;

public interface OnTextUpdateListener {
    void onTextUpdate(String text);
}
