package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

/**
 * click listener for MovieMenuHeaderHolder
 */
class MenuHeaderClickListener implements View.OnClickListener {
    final MovieMenuHeaderHolder holder;

    MenuHeaderClickListener(MovieMenuHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Opens the menu edit screen, passing the item at the header's current position.
        holder.adapter.openEditMenu(holder.adapter.items.get(holder.getPosition()));
    }
}
