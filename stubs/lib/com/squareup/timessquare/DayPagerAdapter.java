// Part of the calendar library stand-in (com.squareup.timessquare fork, not served): the pages of
// month or week grids between the config's start and end, kept so the controller can redraw them.
package com.squareup.timessquare;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

public abstract class DayPagerAdapter extends PagerAdapter {
    final Context context;
    final CalendarModel model;
    final CalendarController controller;
    private final SparseArray<CalendarView> views = new SparseArray<CalendarView>();

    DayPagerAdapter(Context context, CalendarModel model, CalendarController controller) {
        this.context = context;
        this.model = model;
        this.controller = controller;
    }

    public abstract View createView(Context context);

    /** The page's first drawn day and the month it shows at full colour. */
    abstract CalendarAdapter.CalendarDay firstDayOf(int position);

    abstract int monthOf(int position);

    public abstract int getPosition(CalendarAdapter.CalendarDay day);

    static CalendarAdapter.CalendarDay sundayOf(Calendar c) {
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return new CalendarAdapter.CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** The page's view; one not laid out yet is made and bound without being shown. */
    public CalendarView getView(int position) {
        CalendarView view = views.get(position);
        if (view == null) {
            view = (CalendarView) createView(context);
            view.bind(model, controller, firstDayOf(position), monthOf(position));
        }
        return view;
    }

    public void refresh() {
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).invalidate();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarView view = (CalendarView) createView(context);
        view.bind(model, controller, firstDayOf(position), monthOf(position));
        views.put(position, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        views.remove(position);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
