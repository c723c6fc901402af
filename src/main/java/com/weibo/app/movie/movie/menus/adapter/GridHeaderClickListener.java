/*
 * Sends a header tap to the adapter's onHeaderClick with the entry and position fixed at
 * construction; the entry there must be a MovieMenuItemHead, or the cast throws
 * ClassCastException.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

import com.weibo.app.movie.response.MovieMenuItemHead;

class GridHeaderClickListener implements View.OnClickListener {
    final MovieMenuGridAdapter adapter;
    final int position;

    GridHeaderClickListener(MovieMenuGridAdapter movieMenuGridAdapter, int i) {
        this.adapter = movieMenuGridAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        this.adapter.onHeaderClick((MovieMenuItemHead) this.adapter.items.get(this.position), this.position);
    }
}
