/*
 * Tag object that caches a header cell's name, intro and tag text views, filled by the grid
 * adapter's initHeaderHolder.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.widget.TextView;

class GridHeaderHolder {

    public TextView nameText;
    public TextView introText;
    public TextView tagText;

    final MovieMenuGridAdapter adapter;

    GridHeaderHolder(MovieMenuGridAdapter movieMenuGridAdapter) {
        this.adapter = movieMenuGridAdapter;
    }
}
