/*
 * Builds a vertical layout with a tappable share text above a frame that stacks a month ViewPager
 * and a week ViewPager, both paged to the same selectedDay. mode decides which pager is visible
 * and how tall the frame is. For the drag, it provides onDragStart, setHeight and animateHeight,
 * and animateHeight ends by calling setMode. Day taps, paging and mode changes all update
 * selectedDay, move both pagers through showSelectedDay and report to the one CalendarListener.
 */
package com.weibo.app.movie.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.squareup.timessquare.CalendarController;
import com.squareup.timessquare.CalendarControllerConfig;
import com.squareup.timessquare.CalendarControllerConfig.Mode;
import com.squareup.timessquare.CalendarModel;
import com.squareup.timessquare.CalendarView;

/**
 * Month and week calendar in one container: a share text above a month pager and a week pager, one
 * shown per mode. Dragging the pagers' frame (CalendarSwipeTouchListener) resizes it between the
 * week and month heights and settles on a mode.
 */
public class CalendarController2 implements CalendarController, ViewPager.OnPageChangeListener {

    private final CalendarControllerConfig config;
    private final MovieMonthPagerAdapter monthAdapter;
    private final CalendarWeekPagerAdapter weekAdapter;
    private final ViewPager monthPager;
    private final ViewPager weekPager;
    private final FrameLayout frame;
    private final TextView shareView;
    /**
     * Set last in the constructor, after the frame whose onInterceptTouchEvent calls it.
     */
    private CalendarSwipeTouchListener swipeListener;

    /**
     * Natural heights of a month view and a week view; setHeight clamps the frame to this range.
     */
    int minHeight;
    int maxHeight;

    /**
     * WEEK, TRANSITION during a drag, or another mode; currentPager, showPagerOf and
     * getHeightForMode treat every mode except WEEK as month.
     */
    private Mode mode;
    private CalendarDay selectedDay;
    private CalendarListener listener;
    /**
     * Whether showSelectedDay animates paging; false until setSmoothScroll, so the constructor's
     * first paging jumps.
     */
    private boolean smoothScroll;

    public CalendarController2(Context context, ViewGroup container, CalendarDay selectedDay,
            CalendarModel model, CalendarControllerConfig config) {
        this.config = config;
        // A null selectedDay argument falls back to the config's selected day.
        this.selectedDay = selectedDay != null ? selectedDay : config.selectedDay;
        this.mode = config.mode;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        shareView = new TextView(context);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddButtonClicked();
                }
            }
        });
        layout.addView(shareView);

        monthAdapter = new MovieMonthPagerAdapter(context, model, this);
        weekAdapter = new CalendarWeekPagerAdapter(context, model, this);
        // Measured before any layout, so each height is what a fresh view asks for on its own.
        maxHeight = measure(monthAdapter.createView(context));
        minHeight = measure(weekAdapter.createView(context));

        frame = new FrameLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // The days take taps; a vertical drag is taken from them for the swipe listener.
                return swipeListener.onTouch(this, ev);
            }
        };
        monthPager = new ViewPager(context);
        monthPager.setId(View.generateViewId());
        monthPager.setAdapter(monthAdapter);
        weekPager = new ViewPager(context);
        weekPager.setId(View.generateViewId());
        weekPager.setAdapter(weekAdapter);
        // Both pagers sit at the top of the frame at fixed heights, so a frame below maxHeight
        // clips the month pager's lower rows.
        frame.addView(monthPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight));
        frame.addView(weekPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, minHeight));
        // -1 is MATCH_PARENT width; the frame starts at the height of the initial mode.
        layout.addView(frame, new LinearLayout.LayoutParams(-1, getHeightForMode(mode)));
        container.addView(layout);

        // The pagers are moved before the page listeners are added, so these first setCurrentItem
        // calls never reach onPageSelected.
        showSelectedDay();
        showPagerOf(mode);
        monthPager.addOnPageChangeListener(this);
        weekPager.addOnPageChangeListener(this);
        // The same listener serves the frame's own touches and decides what onInterceptTouchEvent
        // takes from the pagers.
        swipeListener = new CalendarSwipeTouchListener(this, frame);
        frame.setOnTouchListener(swipeListener);
    }

    private static int measure(View view) {
        // UNSPECIFIED in both directions lets the view take its natural size; the 0 size is
        // ignored in that mode.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private ViewPager currentPager() {
        return mode == Mode.WEEK ? weekPager : monthPager;
    }

    private void showPagerOf(Mode m) {
        monthPager.setVisibility(m == Mode.WEEK ? View.INVISIBLE : View.VISIBLE);
        weekPager.setVisibility(m == Mode.WEEK ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public CalendarControllerConfig getConfig() {
        return config;
    }

    @Override
    public CalendarDay getSelectedDay() {
        return selectedDay;
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
        // Once laid out, the listener hears of the days first shown (month label, share text).
        frame.post(new Runnable() {
            @Override
            public void run() {
                if (CalendarController2.this.listener != null) {
                    CalendarController2.this.listener.onVisibleDaysChanged(CalendarController2.this);
                }
            }
        });
    }

    public CalendarView getCalendarView() {
        // The current page's view of the visible pager; in TRANSITION this is the month pager.
        return (mode == Mode.WEEK ? weekAdapter : monthAdapter).getView(currentPager().getCurrentItem());
    }

    public Mode getMode() {
        return mode;
    }

    public void setShareText(String text) {
        shareView.setText(text);
    }

    public void setSmoothScroll(boolean smooth) {
        smoothScroll = smooth;
    }

    public void refresh() {
        monthAdapter.refresh();
        weekAdapter.refresh();
    }

    public void selectDay(CalendarDay day) {
        selectedDay = day;
        showSelectedDay();
        refresh();
    }

    /** Pages both pagers to the selected day. */
    public void showSelectedDay() {
        // Each adapter turns the day into its own page index. Both pagers move, so a later mode
        // switch already shows the same day.
        monthPager.setCurrentItem(monthAdapter.getPosition(selectedDay), smoothScroll);
        weekPager.setCurrentItem(weekAdapter.getPosition(selectedDay), smoothScroll);
    }

    /** Back to today, as on first start. */
    public void reset() {
        selectDay(CalendarDay.currentDay());
    }

    @Override
    public void onDayClick(CalendarDay day) {
        // selectDay runs first, so getCalendarView below returns the page that now holds the
        // tapped day.
        selectDay(day);
        if (listener != null) {
            // A day of another month (a faded day, a week across two months) moves the month label.
            listener.onVisibleDaysChanged(this);
            listener.onDaySelected(getCalendarView(), day);
        }
    }

    @Override
    public void onDayLongClick(CalendarDay day) {
        if (listener != null) {
            listener.onDayLongClick(getCalendarView(), day);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (listener != null) {
            // state is always passed as 0.
            listener.onScrolled(this, position, offsetPixels, 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Paging moves the selection to the same day of the shown month or weekday of the shown week.
        // The hidden pager, paged along by showSelectedDay, moves nothing.
        if (position != currentPager().getCurrentItem()) {
            return;
        }
        if (mode == Mode.WEEK) {
            // If the page already holds the selected day, for example after showSelectedDay moved
            // it, nothing changes.
            if (position == weekAdapter.getPosition(selectedDay)) {
                return;
            }
            java.util.Calendar c = selectedDay.toCalendar();
            // Moves by whole weeks and keeps the weekday. Example: a Wednesday on week page 10,
            // paged to 12, moves 7 × 2 = 14 days to the Wednesday two weeks on.
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * (position - weekAdapter.getPosition(selectedDay)));
            selectedDay = new CalendarDay(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH),
                    c.get(java.util.Calendar.DAY_OF_MONTH));
        } else {
            if (position == monthAdapter.getPosition(selectedDay)) {
                return;
            }
            // index counts months from year 0, offset from the config's start month. Example: a
            // start of year Y, month 10, with position 3 gives 12Y + 13, which is year Y + 1,
            // month 1.
            int index = config.starts.year * 12 + config.starts.month + position;
            java.util.Calendar c = new CalendarDay(index / 12, index % 12, 1).toCalendar();
            // Clamps to the new month's length: day 31 paged into a 30-day month becomes day 30.
            int day = Math.min(selectedDay.dayOfMonth, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
            selectedDay = new CalendarDay(index / 12, index % 12, day);
        }
        // Both pagers are moved, so the hidden one follows as well; refresh then updates both
        // adapters.
        showSelectedDay();
        refresh();
        if (listener != null) {
            listener.onVisibleDaysChanged(this);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Drag support for CalendarSwipeTouchListener.

    /** An upward drag asks with a positive angle, a downward one with a negative angle. */
    boolean shouldHandleDrag(float downY, float y) {
        // With no listener, every drag is allowed. angle is downY - y, so a drag up from 200 to
        // 160 passes 40 and a drag down passes a negative value; velocity is always 0.
        return listener == null || listener.canDrag(this, downY - y, 0);
    }

    void onDragStart() {
        // The month pager stays visible for the whole drag, whichever mode the drag began in.
        mode = Mode.TRANSITION;
        monthPager.setVisibility(View.VISIBLE);
        weekPager.setVisibility(View.INVISIBLE);
    }

    void onDragUpdate() {
    }

    void setHeight(int height) {
        ViewGroup.LayoutParams lp = frame.getLayoutParams();
        // Clamped to the range [minHeight, maxHeight]. Example: with 120 and 480, a request of 600
        // sets 480 and a request of 50 sets 120.
        lp.height = Math.max(minHeight, Math.min(maxHeight, height));
        frame.setLayoutParams(lp);
    }

    int getMinHeight() {
        return minHeight;
    }

    int getMaxHeight() {
        return maxHeight;
    }

    int getHeightForMode(Mode m) {
        return m == Mode.WEEK ? minHeight : maxHeight;
    }

    void animateHeight(View view, final Mode goal, long duration, int from, int to) {
        // Steps the frame height from `from` to `to` over duration milliseconds, through
        // setHeight.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
                // Only the final update has fraction 1, so the goal mode is set once the height
                // has reached `to`.
                if (animation.getAnimatedFraction() >= 1f) {
                    setMode(goal);
                }
            }
        });
        animator.start();
    }

    private void setMode(Mode m) {
        // The early return means the listener hears only real mode changes.
        if (mode == m) {
            return;
        }
        mode = m;
        showPagerOf(m);
        // Pages again after the switch, so the newly shown pager sits on selectedDay.
        showSelectedDay();
        if (listener != null) {
            listener.onModeChanged(this, m);
        }
    }
}
