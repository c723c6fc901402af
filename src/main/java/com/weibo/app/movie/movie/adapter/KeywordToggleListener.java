/*
 * Callback told when a keyword changes; the remove listener passes clearAll false.
 */
package com.weibo.app.movie.movie.adapter;

public interface KeywordToggleListener {
    public abstract void onKeywordToggled(String keyword, boolean clearAll);
}
