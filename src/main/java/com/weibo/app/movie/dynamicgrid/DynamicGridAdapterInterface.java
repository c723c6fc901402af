/*
 * Contract an adapter gives a dynamic grid for reordering its items.
 */
package com.weibo.app.movie.dynamicgrid;

public interface DynamicGridAdapterInterface {
    boolean canReorder(int position);

    void reorderItems(int originalPosition, int newPosition);

    int getColumnCount();

}
