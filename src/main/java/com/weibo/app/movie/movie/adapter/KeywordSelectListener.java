/*
 * Callback that receives the history keyword the user tapped.
 */
package com.weibo.app.movie.movie.adapter;

public interface KeywordSelectListener {
    public abstract void onKeywordSelected(String keyword);
}
