/*
 * Forwards a tap on a whole list row to the adapter's item click listener, with the row view and
 * the holder's current position.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final MovieCalendarViewHolder holder;

    final MovieCalendarAdapter adapter;

    ItemClickListener(MovieCalendarViewHolder holder, MovieCalendarAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.itemClickListener.onItemClick(v, holder.getPosition());
    }
}
