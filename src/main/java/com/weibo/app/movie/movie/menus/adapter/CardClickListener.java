/*
 * Forwards a click on a MovieMenuCardHolder to its adapter's onItemClick, passing the item at the
 * holder's current position.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

/**
 * click listener for ItemHolder
 */
class CardClickListener implements View.OnClickListener {
    final MovieMenuCardHolder holder;

    CardClickListener(MovieMenuCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.onItemClick(holder.adapter.items.get(holder.getPosition()));
    }
}
