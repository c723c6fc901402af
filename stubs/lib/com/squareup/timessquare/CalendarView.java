// Stand-in for the calendar library's day grid (com.squareup.timessquare fork, not served): draws
// `rows` weeks starting at `first`, the selected day's circle, today's colour and the model's markers,
// and reports taps and long presses on a day to the controller. MonthView and WeekView set its rows.
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

public abstract class CalendarView extends View {
    protected int mActiveDayTextColor = Color.BLACK;
    protected int mInactiveDayTextColor = Color.GRAY;
    protected int mDayMarkerColor = Color.RED;
    protected int mDayMarkerFaintColor = Color.LTGRAY;
    protected int mTodayNumberColor = Color.BLUE;
    protected int mSelectedDayColor = Color.WHITE;
    protected int mMonthTitleColor = Color.BLACK;
    protected int mSelectedCircleColor = Color.RED;
    protected int mDayTextSize = 30;
    protected int mMonthTitleTextSize = 30;
    protected int mDayOfWeekTextSize = 20;
    protected boolean mDrawDayOfWeekLabels;
    protected int mMonthHeaderHeight;
    protected int mDayCircleRadius = 20;
    protected int mDayCircleStrokeWidth = 2;
    protected int mBottomPadding;
    protected int mRowHeight = 60;
    protected int mDayMarkerRadius = 3;
    protected int mPadding;
    protected int mDaySeparatorWidth;
    protected Typeface mTypefaceBold = Typeface.DEFAULT;
    protected int mSelectedCircleRadius;

    private final int rows;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    CalendarModel model;
    CalendarController controller;
    /** First day drawn (a Sunday) and the month drawn at full colour. */
    CalendarAdapter.CalendarDay first;
    int month;

    CalendarView(Context context, int rows) {
        super(context);
        this.rows = rows;
        initResources();
        paint.setTextAlign(Paint.Align.CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                CalendarAdapter.CalendarDay day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    onDayClick(day);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                CalendarAdapter.CalendarDay day = dayAt(e.getX(), e.getY());
                if (day != null && controller != null) {
                    controller.onDayLongClick(day);
                }
            }
        });
    }

    protected void initResources() {
    }

    void bind(CalendarModel model, CalendarController controller, CalendarAdapter.CalendarDay first, int month) {
        this.model = model;
        this.controller = controller;
        this.first = first;
        this.month = month;
        invalidate();
    }

    public CalendarAdapter.CalendarDay getSelectedDay() {
        return controller == null ? null : controller.getSelectedDay();
    }

    public CalendarAdapter.CalendarDay getCurrentDay() {
        return CalendarAdapter.CalendarDay.currentDay();
    }

    /** The days this page draws, `rows` weeks from its first day. */
    public CalendarAdapter.CalendarDay getDay(int index) {
        Calendar c = first.toCalendar();
        c.add(Calendar.DAY_OF_MONTH, index);
        return new CalendarAdapter.CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public int getDayTextSize() {
        return mDayTextSize;
    }

    public int getCircleWidth() {
        return mDayCircleRadius;
    }

    protected void onDayClick(CalendarAdapter.CalendarDay day) {
        if (controller != null) {
            controller.onDayClick(day);
        }
    }

    private CalendarAdapter.CalendarDay dayAt(float x, float y) {
        if (first == null || getWidth() <= 2 * mPadding || y < mMonthHeaderHeight) {
            return null;
        }
        int col = (int) ((x - mPadding) * 7 / (getWidth() - 2 * mPadding));
        int row = (int) ((y - mMonthHeaderHeight) / mRowHeight);
        if (col < 0 || col > 6 || row >= rows) {
            return null;
        }
        return getDay(row * 7 + col);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                mMonthHeaderHeight + rows * mRowHeight + mBottomPadding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (first == null) {
            return;
        }
        float cell = (getWidth() - 2f * mPadding) / 7;
        CalendarAdapter.CalendarDay selected = getSelectedDay();
        CalendarAdapter.CalendarDay today = getCurrentDay();
        paint.setTypeface(mTypefaceBold);
        paint.setTextSize(mDayTextSize);
        for (int i = 0; i < rows * 7; i++) {
            CalendarAdapter.CalendarDay day = getDay(i);
            int x = (int) (mPadding + cell * (i % 7) + cell / 2);
            int y = mMonthHeaderHeight + (i / 7) * mRowHeight + mRowHeight / 2;
            boolean faded = rows > 1 && day.month != month;
            if (day.isSameDay(selected)) {
                paint.setColor(mSelectedCircleColor);
                canvas.drawCircle(x, y - mDayTextSize / 3, mSelectedCircleRadius > 0 ? mSelectedCircleRadius : mDayCircleRadius, paint);
                paint.setColor(mSelectedDayColor);
            } else if (day.isSameDay(today)) {
                paint.setColor(mTodayNumberColor);
            } else {
                paint.setColor(faded ? mInactiveDayTextColor : mActiveDayTextColor);
            }
            canvas.drawText(String.valueOf(day.dayOfMonth), x, y, paint);
            if (model != null) {
                model.onDrawEvent(this, canvas, x, y, day, faded);
            }
        }
    }
}
