/*
 * Holds one photo row's image view. It wires the row click to FilmPhotoClickListener, but only if
 * the adapter already had a listener when the holder was built.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;
import android.widget.ImageView;

class FilmPhotoViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    private ImageView posterView;
    final FilmPhotoAdapter owner;

    public FilmPhotoViewHolder(FilmPhotoAdapter adapter, View view) {
        super(view);
        owner = adapter;
        posterView = (ImageView) view.findViewById(0x7f0603c8);
        if (adapter.listener != null)
            view.setOnClickListener(new FilmPhotoClickListener(this, adapter));
    }
}
