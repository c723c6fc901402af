/*
 * Month page for the movie calendar. It takes its colors, text sizes, paddings and circle sizes
 * from the app's resources, and adjusts day taps before the base view handles them.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.squareup.timessquare.CalendarAdapter;
import com.squareup.timessquare.MonthView;
import com.weibo.app.movie.R;

class MovieMonthView extends MonthView {

    final MovieMonthPagerAdapter adapter;

    MovieMonthView(MovieMonthPagerAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected void initResources() {
        Resources resources = getContext().getResources();
        mActiveDayTextColor = resources.getColor(R.color.calendar_active_day_text);
        mInactiveDayTextColor = resources.getColor(R.color.calendar_inactive_day_text);
        mDayMarkerColor = resources.getColor(R.color.calendar_day_marker);
        mDayMarkerFaintColor = resources.getColor(R.color.calendar_day_marker_faint);
        mTodayNumberColor = resources.getColor(R.color.calendar_today_number_text);
        mSelectedDayColor = resources.getColor(R.color.calendar_selected_day);
        mMonthTitleColor = resources.getColor(R.color.calendar_month_title_text);
        mSelectedCircleColor = resources.getColor(R.color.calendar_selected_circle);

        mDayTextSize = resources.getDimensionPixelSize(R.dimen.movie_calendar_day_number_text_size);
        mMonthTitleTextSize = resources.getDimensionPixelSize(R.dimen.movie_calendar_month_title_text_size);
        mDayOfWeekTextSize = resources.getDimensionPixelSize(R.dimen.movie_calendar_day_of_week_text_size);

        mDrawDayOfWeekLabels = resources.getBoolean(R.bool.movie_calendar_draw_day_of_week_labels);
        // With day-of-week labels turned off, the month header takes no height.
        mMonthHeaderHeight = mDrawDayOfWeekLabels ?
                resources.getDimensionPixelOffset(R.dimen.movie_calendar_month_header_height) : 0;
        mDayCircleRadius = resources.getDimensionPixelSize(R.dimen.movie_calendar_circle_radius);
        mDayCircleStrokeWidth = resources.getDimensionPixelSize(R.dimen.movie_calendar_circle_stroke_width);
        mBottomPadding = resources.getDimensionPixelSize(R.dimen.movie_calendar_bottom_padding);

        // The calendar height less the header is split into six equal rows, enough for the weeks
        // of any month. For example, 330 px with a 30 px header gives 50 px rows.
        mRowHeight = (resources.getDimensionPixelOffset(R.dimen.movie_calendar_height) -
                mMonthHeaderHeight) / 6;
        mDayMarkerRadius = resources.getDimensionPixelSize(R.dimen.movie_calendar_day_marker_radius);

        mPadding = resources.getDimensionPixelSize(R.dimen.movie_calendar_padding);
        mDaySeparatorWidth = resources.getDimensionPixelSize(R.dimen.movie_calendar_day_separator_width);
        // The field named for bold gets the default typeface in normal style.
        mTypefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    }

    @Override
    protected void onDayClick(CalendarAdapter.CalendarDay calendarDay) {
        // Only day numbers 1 to 31 reach the base handler, and others are dropped before any
        // selection change.
        if (calendarDay.dayOfMonth < 1 || calendarDay.dayOfMonth > 31) {
            // do nothing
            return;
        }

        // The selection circle is made 10 px larger than the circle width before the base class
        // handles the tap.
        mSelectedCircleRadius = getCircleWidth() + 10;

        super.onDayClick(calendarDay);
    }
}
