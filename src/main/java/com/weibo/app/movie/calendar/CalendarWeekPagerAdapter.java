/*
 * Week pager adapter that fills each page with the app-styled CalendarWeekView and passes itself
 * as that view's owner; all other paging behaviour comes from WeekPagerAdapter.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.view.View;

import com.squareup.timessquare.CalendarController;
import com.squareup.timessquare.CalendarModel;
import com.squareup.timessquare.WeekPagerAdapter;

class CalendarWeekPagerAdapter extends WeekPagerAdapter {

    private final int pageCount = 10;

    public CalendarWeekPagerAdapter(Context context, CalendarModel model, CalendarController controller) {
        super(context, model, controller);
    }

    @Override
    public View createView(Context context) {
        return new CalendarWeekView(this, context);
    }
}
