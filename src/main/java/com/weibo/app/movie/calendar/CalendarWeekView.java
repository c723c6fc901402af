/*
 * Week row for the calendar pager. It replaces the base WeekView's drawing resources with the
 * app's colours, text sizes and dimensions, and it filters day taps before handing them on. The
 * owning pager adapter is kept in a field.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.squareup.timessquare.CalendarAdapter;
import com.squareup.timessquare.WeekView;
import com.weibo.app.movie.R;

class CalendarWeekView extends WeekView {
    final CalendarWeekPagerAdapter owner;

    CalendarWeekView(CalendarWeekPagerAdapter owner, Context context) {
        super(context);

        this.owner = owner;
    }

    /**
     * Replaces the base setup; the fields assigned here are the base class's drawing parameters.
     */
    @Override
    protected void initResources() {
        final Resources resources = getContext().getResources();
        mActiveDayTextColor = resources.getColor(R.color.cal_active_day_text);
        mInactiveDayTextColor = resources.getColor(R.color.cal_inactive_day_text);
        mDayMarkerColor = resources.getColor(R.color.cal_day_marker);
        mDayMarkerFaintColor = resources.getColor(R.color.cal_day_marker_faint);

        mTodayNumberColor = resources.getColor(R.color.cal_today_number);
        mSelectedDayColor = resources.getColor(R.color.cal_selected_day);
        mMonthTitleColor = resources.getColor(R.color.cal_month_title);
        mSelectedCircleColor = resources.getColor(R.color.cal_selected_circle);

        mDayTextSize = resources.getDimensionPixelSize(R.dimen.cal_text_size);
        mMonthTitleTextSize = resources.getDimensionPixelSize(R.dimen.cal_title_text_size);
        mDayOfWeekTextSize = resources.getDimensionPixelSize(R.dimen.cal_day_label_text_size);
        mDrawDayOfWeekLabels = resources.getBoolean(R.bool.day_of_week_label_visible);

        // Without day-of-week labels no header space is reserved, and all of the item height goes
        // to rows.
        mMonthHeaderHeight = mDrawDayOfWeekLabels ? resources.getDimensionPixelOffset(R.dimen.cal_month_list_item_header_height) : 0;
        mDayCircleRadius = resources.getDimensionPixelSize(R.dimen.cal_day_circle_radius);

        mDayCircleStrokeWidth = resources.getDimensionPixelSize(R.dimen.cal_day_circle_stroke_width);
        mBottomPadding = resources.getDimensionPixelSize(R.dimen.cal_row_bottom_padding);
        // Rows split the item height left after the header into six. Example: a 300 px item with a
        // 30 px header gives 45 px rows.
        mRowHeight = (resources.getDimensionPixelOffset(R.dimen.cal_month_list_item_height) - mMonthHeaderHeight) / 6;
        mDayMarkerRadius = resources.getDimensionPixelSize(R.dimen.cal_day_marker_radius);
        mPadding = resources.getDimensionPixelSize(R.dimen.cal_padding);
        mDaySeparatorWidth = resources.getDimensionPixelSize(R.dimen.cal_day_margin_horizontal);
        mTypefaceBold = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    }

    @Override
    protected void onDayClick(CalendarAdapter.CalendarDay calendarDay) {
        // A day number outside 1 to 31 is dropped before the base class sees the click, so no
        // selection or callback happens.
        if (calendarDay.dayOfMonth < 1 || calendarDay.dayOfMonth > 31) { //prevent clicking leading days
            return;
        }
        // On each valid click the selected circle radius is set to the circle width plus 10 px,
        // before the base handler runs.
        mSelectedCircleRadius = getCircleWidth() + 10;
        super.onDayClick(calendarDay);
    }
}
