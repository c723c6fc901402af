// Stand-in for the calendar library's CalendarModel (com.squareup.timessquare fork, not served):
// what the day views ask of the data behind them.
package com.squareup.timessquare;

import android.graphics.Canvas;

import java.util.List;

public interface CalendarModel {
    List<? extends Event> getEvents();

    List<? extends Event> getEventsOnDay(long day);

    boolean hasEventsOnDay(CalendarAdapter.CalendarDay day);

    boolean shouldDrawEvent(Event event);

    int getHeat(long day);

    void registerObserver(CalendarModelObserver observer);

    void unregisterObserver(CalendarModelObserver observer);

    /** Draws the day's markers below its number centred at (x, y). */
    void onDrawEvent(CalendarView view, Canvas canvas, int x, int y, CalendarAdapter.CalendarDay day, boolean isFaded);

    interface CalendarModelObserver {
    }
}
