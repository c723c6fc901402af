/*
 * Base list adapter over an ordered list of CalendarItem rows, each of which creates or rebinds
 * its own view. Subclasses fill the protected items list directly, and the removal methods notify
 * the list view so it redraws.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalendarItemAdapter extends BaseAdapter {
    protected Context context;
    protected List<CalendarItem> items;

    public CalendarItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<CalendarItem>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range positions give null instead of throwing.
        if (index < items.size() && index >= 0) {
            return items.get(index);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so ids shift when earlier rows are removed.
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        CalendarItem item = items.get(index);

        // create view on-demand
        if (convertView == null) {
            // A recycled view is rebound by whichever item sits at this position, so it must have
            // a layout that item can bind; CalendarMovieListAdapter separates layouts through
            // getItemViewType.
            convertView = item.createView(context);
        } else {
            item.bindView(convertView);
        }

        return convertView;
    }

    public boolean removeItem(CalendarItem item) {
        // Observers are notified only when the item was present; otherwise false comes back and
        // nothing changes.
        if (items.remove(item)) {
            notifyDataSetChanged();

            return true;
        } else {
            return false;
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
