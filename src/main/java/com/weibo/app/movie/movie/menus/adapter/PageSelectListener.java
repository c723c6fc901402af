package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

/**
 * a listener for page selected
 */
public interface PageSelectListener {
    /**
     * position is the adapter position: 0 is the header and pages start at 1.
     */
    public void onItemSelected(View view, int position);
}
