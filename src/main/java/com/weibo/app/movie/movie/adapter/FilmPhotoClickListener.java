/*
 * Forwards a photo row click to the adapter's PhotoItemClickListener with the holder's position,
 * read at click time rather than at bind time.
 */
package com.weibo.app.movie.movie.adapter;

import android.view.View;

class FilmPhotoClickListener implements android.view.View.OnClickListener {
    final FilmPhotoViewHolder holder;
    final FilmPhotoAdapter owner;

    FilmPhotoClickListener(FilmPhotoViewHolder viewHolder, FilmPhotoAdapter adapter) {
        holder = viewHolder;
        owner = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.owner.listener.onItemClick(view, holder.getPosition());
    }
}
