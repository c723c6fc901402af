/*
 * Sends an item tap to the adapter's onItemClick with the entry at the position captured at
 * construction, cast to MovieMenuItem; getView builds a fresh one on each bind.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

import com.weibo.app.movie.response.MovieMenuItem;

class GridItemClickListener implements View.OnClickListener {
    final MovieMenuGridAdapter adapter;
    final int position;

    GridItemClickListener(MovieMenuGridAdapter movieMenuGridAdapter, int i) {
        this.adapter = movieMenuGridAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        this.adapter.onItemClick((MovieMenuItem) this.adapter.items.get(this.position), this.position);
    }
}
