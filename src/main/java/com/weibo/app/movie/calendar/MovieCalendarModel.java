/*
 * Supplies the per-day marks for a month calendar. Remind info, keyed by day string, decides which
 * days get a movie icon, a star for an action, a heart for a want-to-see, or both. setRemindInfos
 * fills the data, updateRemindInfos replaces it for a date range and clearRemindInfos empties it,
 * and onDrawEvent reads it for each day cell. The generic event methods return null, false or 0,
 * and observer registration does nothing, so hasEventsOnDay and onDrawEvent are what carry data to
 * the calendar view.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.timessquare.CalendarAdapter;
import com.squareup.timessquare.CalendarModel;
import com.squareup.timessquare.CalendarView;
import com.squareup.timessquare.Event;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MovieCalendarResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieCalendarModel implements CalendarModel {

    /**
     * Lookups use CalendarDay.toString(), while updateRemindInfos removes keys formatted as
     * yyyy-MM-dd, so both must give the same text for a date.
     */
    private HashMap<String, MovieCalendarResponse.RemindInfo> remindInfos;

    protected Bitmap actionBitmap;
    protected Bitmap wantBitmap;
    protected Bitmap movieBitmap;
    /**
     * The faint bitmaps are drawn when onDrawEvent gets isFaded true.
     */
    protected Bitmap actionBitmapFaint;
    protected Bitmap wantBitmapFaint;

    /**
     * Centered fill paints whose text size is half the width of the heart or star bitmap, so a 24
     * px bitmap gives 12 px text.
     */
    protected Paint wantPaint;
    protected Paint actionPaint;

    /**
     * first and second hold the year and month last seen on a non-faded day, and third counts the
     * action days drawn since that month started.
     */
    private IntTriple monthState;

    public MovieCalendarModel(Context context) {
        Resources resources = context.getResources();

        actionBitmap = BitmapFactory.decodeResource(resources, R.drawable.movie_calendar_star);
        wantBitmap = BitmapFactory.decodeResource(resources, R.drawable.movie_calendar_heart);
        movieBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_rp);

        actionBitmapFaint = BitmapFactory.decodeResource(resources, R.drawable.movie_calendar_star_faint);
        wantBitmapFaint = BitmapFactory.decodeResource(resources, R.drawable.movie_calendar_heart_faint);

        wantPaint = new Paint();
        wantPaint.setAntiAlias(true);
        wantPaint.setStyle(Paint.Style.FILL);
        wantPaint.setTextAlign(Paint.Align.CENTER);
        wantPaint.setTextSize(wantBitmap.getWidth() / 2);

        actionPaint = new Paint();
        actionPaint.setAntiAlias(true);
        actionPaint.setStyle(Paint.Style.FILL);
        actionPaint.setTextAlign(Paint.Align.CENTER);
        actionPaint.setTextSize(actionBitmap.getWidth() / 2);

        remindInfos = new HashMap<String, MovieCalendarResponse.RemindInfo>();

        monthState = new IntTriple();
    }

    @Override
    public List<? extends Event> getEvents() {
        // do nothing :)
        return null;
    }

    @Override
    public List<? extends Event> getEventsOnDay(long day) {

        // do nothing :)
        return null;
    }

    @Override
    public boolean hasEventsOnDay(CalendarAdapter.CalendarDay day) {
        return remindInfos.containsKey(day.toString());
    }

    @Override
    public boolean shouldDrawEvent(Event event) {
        // do nothing :)
        return false;
    }

    @Override
    public int getHeat(long day) {
        // do nothing :)
        return 0;
    }

    @Override public void registerObserver(CalendarModel.CalendarModelObserver observer) { }
    @Override public void unregisterObserver(CalendarModel.CalendarModelObserver observer) { }

    /**
     * With isClear false the new entries are merged in, each replacing any entry with the same
     * key, and older days stay.
     */
    public void setRemindInfos(Map<String, MovieCalendarResponse.RemindInfo> remindInfos, boolean isClear) {
        if (isClear) {
            this.remindInfos.clear();
        }
        this.remindInfos.putAll(remindInfos);
    }

    public void updateRemindInfos(Calendar start, Calendar end, Map<String, MovieCalendarResponse.RemindInfo> remindInfos) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String startDay;
        // Removes each day from start up to but not including end, then adds the new map. The
        // start day is always removed, even when start is not before end. With start on day 2 and
        // end on day 4 of a month, the keys for days 2 and 3 go. start is advanced in place and
        // ends at or after end.
        while (true) {
            startDay = dateFormat.format(start.getTime());
            this.remindInfos.remove(startDay);
            start.add(Calendar.DATE, 1);
            if (!start.before(end)) {
                break;
            }
        }

        this.remindInfos.putAll(remindInfos);
    }

    @Override
    public void onDrawEvent(CalendarView view, Canvas canvas, int x, int y,
                            CalendarAdapter.CalendarDay day, boolean isFaded) {

        // Faded days never reset the counter. A new year or month on a non-faded day sets third
        // back to 0.
        if (!isFaded) {
            if (monthState.first != day.year || monthState.second != day.month) {
                monthState.first = day.year;
                monthState.second = day.month;
                monthState.third = 0;
            }
        }

        MovieCalendarResponse.RemindInfo info = remindInfos.get(day.toString());
        if (info != null) {
            if (info.action > 0) {
                // Faded days are counted too, because the increment sits outside the isFaded
                // check.
                ++monthState.third;
            }
            if (info.movie > 0) {
                // The movie icon sits right of and above the day number: x plus half the text
                // size, and y minus the text size and 4 px.
                canvas.drawBitmap(movieBitmap, x + (view.getDayTextSize() / 2), y - view.getDayTextSize() - 4, null);
            }

            if (info.action > 0 && info.wanttosee > 0) {
                // With both marks, the star is drawn at x + 4 and the heart to its left at x + 2
                // minus the star width and 4 px. With a 20 px star, the heart starts at x − 22.
                int top = y - (view.getDayTextSize() / 3) + view.getCircleWidth() + 2;
                int left = x + 2;
                Bitmap bitmap = isFaded ? actionBitmapFaint : actionBitmap;
                canvas.drawBitmap(bitmap, left + 2, top, null);

                left = left - (actionBitmap.getWidth() + 4);
                bitmap = isFaded ? wantBitmapFaint : wantBitmap;
                canvas.drawBitmap(bitmap, left, top, null);

            } else if (info.action > 0 || info.wanttosee > 0) {

                int top = y - (view.getDayTextSize() / 3) + view.getCircleWidth() + 2;
                // Exactly one of action and wanttosee is positive here, and it picks the heart or
                // the star. The mark is centred on x by the heart width and moved 2 px right, so a
                // 20 px heart starts at x − 8.
                int left = x - (wantBitmap.getWidth() / 2) + 2;

                Bitmap bitmap = info.wanttosee > 0 ?
                        (isFaded ? wantBitmapFaint : wantBitmap) :
                        (isFaded ? actionBitmapFaint : actionBitmap);
                canvas.drawBitmap(bitmap, left, top, null);
            }
        }
    }

    public boolean hasRemindInfo(CalendarAdapter.CalendarDay day) {
        return remindInfos.containsKey(day.toString());
    }

    public boolean isActionDay(CalendarAdapter.CalendarDay day) {
        MovieCalendarResponse.RemindInfo info = remindInfos.get(day.toString());
        return info != null && info.action > 0;
    }

    /**
     * Tries day numbers 1 to 31 in the given day's year and month by writing each into
     * day.dayOfMonth. The caller's object is left holding the last number tried, which is the
     * first action day or 31.
     */
    public boolean hasActionInMonth(CalendarAdapter.CalendarDay day) {
        for (int i = 1; i <= 31; ++i) {
            day.dayOfMonth = i;
            if (isActionDay(day)) {
                return true;
            }
        }
        return false;
    }

    public void clearRemindInfos() {
        remindInfos.clear();
    }
}
