/*
 * Tag object for footer views that keeps only the owning grid adapter.
 */
package com.weibo.app.movie.movie.menus.adapter;

class GridFooterHolder{
    final MovieMenuGridAdapter adapter;
    GridFooterHolder(MovieMenuGridAdapter movieMenuGridAdapter) {
        this.adapter = movieMenuGridAdapter;
    }
}
