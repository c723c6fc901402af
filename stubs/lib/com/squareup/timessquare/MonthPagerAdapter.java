// Stand-in for the calendar library's MonthPagerAdapter (com.squareup.timessquare fork, not
// served): one page a month from the config's start month to its end month.
package com.squareup.timessquare;

import android.content.Context;

import java.util.Calendar;

public abstract class MonthPagerAdapter extends DayPagerAdapter {
    public MonthPagerAdapter(Context context, CalendarModel model, CalendarController controller) {
        super(context, model, controller);
    }

    private int index(CalendarAdapter.CalendarDay day) {
        return day.year * 12 + day.month;
    }

    @Override
    public int getCount() {
        CalendarControllerConfig config = controller.getConfig();
        return index(config.ends) - index(config.starts) + 1;
    }

    @Override
    int monthOf(int position) {
        return (index(controller.getConfig().starts) + position) % 12;
    }

    @Override
    CalendarAdapter.CalendarDay firstDayOf(int position) {
        int i = index(controller.getConfig().starts) + position;
        return sundayOf(new CalendarAdapter.CalendarDay(i / 12, i % 12, 1).toCalendar());
    }

    @Override
    public int getPosition(CalendarAdapter.CalendarDay day) {
        return index(day) - index(controller.getConfig().starts);
    }
}
