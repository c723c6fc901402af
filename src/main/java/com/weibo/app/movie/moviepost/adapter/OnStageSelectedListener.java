/*
 * Callback fired when a different stage tab is clicked, with its position, name and view.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

public interface OnStageSelectedListener {
    public void onStageSelected(int position, String tab, View view);
}
