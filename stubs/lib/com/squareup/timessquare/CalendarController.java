// Stand-in for the calendar library's CalendarController (com.squareup.timessquare fork, not
// served): what the day views and pagers ask of the controller that owns them.
package com.squareup.timessquare;

public interface CalendarController {
    CalendarAdapter.CalendarDay getSelectedDay();

    void onDayClick(CalendarAdapter.CalendarDay day);

    void onDayLongClick(CalendarAdapter.CalendarDay day);

    CalendarControllerConfig getConfig();
}
