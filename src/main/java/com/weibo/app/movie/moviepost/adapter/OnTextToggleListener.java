/*
 * Callback reporting that the text of the item with the given id was expanded or collapsed.
 */
package com.weibo.app.movie.moviepost.adapter;

public interface OnTextToggleListener {
    public void onTextToggled(String id, boolean isExpanded);
}
