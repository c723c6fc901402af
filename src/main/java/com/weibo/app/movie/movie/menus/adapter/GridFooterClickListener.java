/*
 * Forwards a tap on the grid's footer cell to the adapter's onFooterClick hook; it keeps no
 * position, since at most one footer exists.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;

class GridFooterClickListener implements View.OnClickListener {
    final MovieMenuGridAdapter adapter;

    GridFooterClickListener(MovieMenuGridAdapter movieMenuGridAdapter) {
        this.adapter = movieMenuGridAdapter;
    }

    public void onClick(View view) {
        this.adapter.onFooterClick();
    }
}
