// Stand-in for the calendar library's CalendarAdapter (com.squareup.timessquare fork, not served):
// only its nested CalendarDay, which the app uses.
package com.squareup.timessquare;

import java.util.Calendar;

public class CalendarAdapter {

    /** A day; month is 0-based as in java.util.Calendar. */
    public static class CalendarDay {
        public int year;
        public int month;
        public int dayOfMonth;

        public CalendarDay(int year, int month, int dayOfMonth) {
            this.year = year;
            this.month = month;
            this.dayOfMonth = dayOfMonth;
        }

        public static CalendarDay currentDay() {
            Calendar c = Calendar.getInstance();
            return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        public Calendar toCalendar() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, dayOfMonth);
            return c;
        }

        public boolean isSameDay(CalendarDay other) {
            return other != null && other.year == year && other.month == month && other.dayOfMonth == dayOfMonth;
        }

        @Override
        public String toString() {
            return String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
        }
    }
}
