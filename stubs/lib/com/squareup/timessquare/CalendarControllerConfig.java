// Stand-in for the calendar library's CalendarControllerConfig (com.squareup.timessquare fork, not
// served): range, mode and selected day a controller starts with.
package com.squareup.timessquare;

public class CalendarControllerConfig {
    public enum Mode { WEEK, MONTH, TRANSITION }

    public final CalendarAdapter.CalendarDay starts;
    public final CalendarAdapter.CalendarDay ends;
    public final Mode mode;
    public final CalendarAdapter.CalendarDay selectedDay;

    CalendarControllerConfig(Builder b) {
        starts = b.starts;
        ends = b.ends;
        mode = b.mode;
        selectedDay = b.selectedDay;
    }

    public static Builder startBuilding() {
        return new Builder();
    }

    public static class Builder {
        CalendarAdapter.CalendarDay starts;
        CalendarAdapter.CalendarDay ends;
        Mode mode = Mode.MONTH;
        CalendarAdapter.CalendarDay selectedDay;

        public Builder starts(CalendarAdapter.CalendarDay day) { starts = day; return this; }

        public Builder ends(CalendarAdapter.CalendarDay day) { ends = day; return this; }

        public Builder mode(Mode m) { mode = m; return this; }

        public Builder selectedDay(CalendarAdapter.CalendarDay day) { selectedDay = day; return this; }

        public CalendarControllerConfig build() {
            if (selectedDay == null) {
                selectedDay = CalendarAdapter.CalendarDay.currentDay();
            }
            return new CalendarControllerConfig(this);
        }
    }
}
