/*
 * Month pager for the calendar that builds each month page as a MovieMonthView tied to this
 * adapter, passing the model and controller on to the base pager.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.view.View;

import com.squareup.timessquare.CalendarController;
import com.squareup.timessquare.CalendarModel;
import com.squareup.timessquare.MonthPagerAdapter;

class MovieMonthPagerAdapter extends MonthPagerAdapter {

    private final int rowCount = 10;

    public MovieMonthPagerAdapter(Context context, CalendarModel model, CalendarController controller) {
        super(context, model, controller);
    }

    @Override
    public View createView(Context context) {
        return new MovieMonthView(this, context);
    }
}
