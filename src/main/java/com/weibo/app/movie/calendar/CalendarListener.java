/*
 * Callbacks that CalendarController2 makes to its one listener: paging and scroll progress, taps
 * and long taps with the current page's view, mode changes after a height animation, share-text
 * taps, and a yes or no before a drag resizes the calendar.
 */
package com.weibo.app.movie.calendar;

import android.view.View;

import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.squareup.timessquare.CalendarControllerConfig.Mode;

/**
 * What CalendarController2 reports: paging, taps, mode changes, and whether a drag may resize it.
 */
public interface CalendarListener {
    void onVisibleDaysChanged(CalendarController2 controller);

    void onDaySelected(View view, CalendarDay day);

    void onDayLongClick(View view, CalendarDay day);

    void onModeChanged(CalendarController2 controller, Mode mode);

    void onScrolled(CalendarController2 controller, int position, int offsetPixels, int state);

    boolean canDrag(CalendarController2 controller, float angle, float velocity);

    void onAddButtonClicked();
}
