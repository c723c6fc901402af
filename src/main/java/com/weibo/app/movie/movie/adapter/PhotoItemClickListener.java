/*
 * Callback for a photo row click, given the clicked view and its adapter position.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

public interface PhotoItemClickListener {
    public abstract void onItemClick(View view, int i);
}
