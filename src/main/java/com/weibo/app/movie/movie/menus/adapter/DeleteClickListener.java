/*
 * On tap, reads the holder's current position, then passes the adapter's entry at that position
 * and the position itself to deleteItem.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final MovieMenuItemHolder holder;

    DeleteClickListener(MovieMenuItemHolder movieMenuItemHolder) {
        this.holder = movieMenuItemHolder;
    }

    public void onClick(View view) {
        int id = this.holder.getPosition ();
        this.holder.adapter.deleteItem (this.holder.adapter.items.get (id), id);
    }
}
