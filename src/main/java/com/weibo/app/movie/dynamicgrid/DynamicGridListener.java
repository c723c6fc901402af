package com.weibo.app.movie.dynamicgrid;

/**
 * Called when a dragged item is dropped in the grid's edit mode.
 */
public interface DynamicGridListener {
    void onGridChanged();
}
