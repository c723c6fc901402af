// Stand-in for the calendar library's WeekPagerAdapter (com.squareup.timessquare fork, not
// served): one page a week from the week of the config's start to the week of its end.
package com.squareup.timessquare;

import android.content.Context;

import java.util.Calendar;

public abstract class WeekPagerAdapter extends DayPagerAdapter {
    private static final long WEEK = 7L * 24 * 3600 * 1000;

    public WeekPagerAdapter(Context context, CalendarModel model, CalendarController controller) {
        super(context, model, controller);
    }

    private Calendar startSunday() {
        Calendar c = controller.getConfig().starts.toCalendar();
        return sundayOf(c).toCalendar();
    }

    @Override
    public int getCount() {
        return getPosition(controller.getConfig().ends) + 1;
    }

    @Override
    int monthOf(int position) {
        return firstDayOf(position).month;
    }

    @Override
    CalendarAdapter.CalendarDay firstDayOf(int position) {
        Calendar c = startSunday();
        c.add(Calendar.DAY_OF_MONTH, 7 * position);
        return sundayOf(c);
    }

    @Override
    public int getPosition(CalendarAdapter.CalendarDay day) {
        // Rounded, so a daylight-saving hour does not shift the week.
        return (int) ((day.toCalendar().getTimeInMillis() - startSunday().getTimeInMillis() + WEEK / 14) / WEEK);
    }
}
