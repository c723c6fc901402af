/*
 * Forwards a tap on a MovieCardViewHolder to its adapter's handleItemClick, passing the item at
 * the holder's current position.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

/**
 * click listener for MovieCardViewHolder
 */
class MovieCardClickListener implements View.OnClickListener {
    final MovieCardViewHolder holder;

    MovieCardClickListener(MovieCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.handleItemClick(holder.adapter.items.get(holder.getPosition()));
    }
}
