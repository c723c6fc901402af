/*
 * Forwards a tap on a row's score icon to the adapter's item click listener, passing the tapped
 * view and the holder's current position.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final MovieCalendarViewHolder holder;

    final MovieCalendarAdapter adapter;

    ActionClickListener(MovieCalendarViewHolder holder, MovieCalendarAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is passed on so the receiver can tell this icon tap from a whole-row tap
        // by the view's id.
        holder.adapter.itemClickListener.onItemClick(v, holder.getPosition());
    }
}
