/*
 * Handles a tap on a whole row: in the adapter's edit mode it deletes the tapped entry, otherwise
 * it hands the entry to editMenuItem.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final MovieMenuItemHolder holder;

    MenuItemClickListener(MovieMenuItemHolder menuItemHolder) {
        this.holder = menuItemHolder;
    }

    public void onClick(View view) {
        if (this.holder.adapter.editMode) {
            // The position is read at tap time, so it follows the row after recycling.
            int i = this.holder.getPosition ();
            this.holder.adapter.deleteItem (this.holder.adapter.items.get (i), i);
        } else {
            this.holder.adapter.editMenuItem (this.holder.adapter.items.get (this.holder.getPosition ()));
        }
    }
}
