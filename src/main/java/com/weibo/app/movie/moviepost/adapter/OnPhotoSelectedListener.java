/*
 * Thumbnail selection callback; view is null when PhotoThumbAdapter.setSelectedIndex sets the
 * selection.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.view.View;

public interface OnPhotoSelectedListener {
    public void onPhotoSelected(View view, int position);
}
