/*
 * Keeps its own list of items, copied in by set, and reports each position as the item's id, so
 * ids follow positions and change on reorder. The grid calls canReorder to check a position and
 * reorderItems to move the dragged item. Every change notifies the grid to rebind.
 */
package com.weibo.app.movie.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a DynamicGridView: holds the items in order and moves one when it is dragged.
 * Subclasses supply getView.
 */
public abstract class DynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {
    private final Context context;
    private final int columnCount;
    private final List<Object> items = new ArrayList<Object>();

    protected DynamicGridAdapter(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
    }

    public Context getContext() {
        return context;
    }

    /** Replaces the items. */
    public void set(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItems(List<?> newItems) {
        set(newItems);
    }

    public void remove(Object item) {
        removeItem(item);
    }

    /** Removes the item. */
    public void removeItem(Object item) {
        // Removes the first element equal to the item; the grid is notified even when nothing
        // matched.
        items.remove(item);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List getItems() {
        // Returns the live list; changes made through it do not notify the grid.
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean canReorder(int position) {
        return position >= 0 && position < items.size();
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        // Both positions are checked against the size before removal, so an out-of-range move
        // leaves the list untouched.
        if (canReorder(originalPosition) && canReorder(newPosition)) {
            // Example: [A, B, C, D] with (0, 2) removes A to give [B, C, D], then inserts it at 2,
            // giving [B, C, A, D].
            items.add(newPosition, items.remove(originalPosition));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
