/*
 * Opens the Mine tab on a bare BaseActivity, with calendar mode on and user 1001 signed in against
 * the local API server. It then drives the calendar fragment through clicks, long presses and
 * synthetic touch drags. showCalendar seeds a want-to-see mark on today, adds MineFragment and
 * waits until today's section title and film card are listed; every test starts from it. field()
 * reads private fields by reflection. tap and drag work out touch points from the calendar's
 * dimension resources and idle the main looper, so taps, layouts and settle animations finish
 * before the asserts.
 */
package com.weibo.app.movie.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.squareup.timessquare.CalendarControllerConfig.Mode;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.activity.AddOperatorActivity;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.calendar.CalendarController2;
import com.weibo.app.movie.calendar.FilmGalleryActivity;
import com.weibo.app.movie.calendar.MovieCalendarModel;
import com.weibo.app.movie.mine.CalendarFragment;
import com.weibo.app.movie.mine.MineFragment;
import com.weibo.app.movie.mine.MineListFragment;
import com.weibo.app.movie.settings.SettingsActivity;
import com.weibo.app.movie.share.ShareMovieCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import localserver.Await;
import localserver.LocalApiServer;

/** The Mine tab in calendar mode: /me/calendar marks the month, the selected day lists its films, which can be deleted, shared or added to. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private LocalApiServer server;
    private BaseActivity activity;
    private MineFragment mine;
    /**
     * The real current day, so the seeded mark and the labels follow the calendar's own idea of
     * today.
     */
    private CalendarDay today = CalendarDay.currentDay();

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    @After
    public void tearDown() {
        // AppConfig is static; without this reset, calendar mode and the sign-in would carry over
        // into later tests.
        AppConfig.setCalMode(false);
        AppConfig.uid = null;
        AppConfig.accessToken = null;
    }

    /** Marks film 101 want-to-see on today, opens the Mine tab in calendar mode and waits for today's list. */
    private CalendarFragment showCalendar() {
        JsonObject want = new JsonObject();
        want.addProperty("uid", "1001");
        want.addProperty("film_id", "101");
        // Dated today, so the mark appears in today's list and on today's cell.
        want.addProperty("calendartime", today.toString());
        server.store.list("wanttosee").add(want);
        // Set before MineFragment is created, so the fragment shows CalendarFragment and not its
        // list mode.
        AppConfig.setCalMode(true);

        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        mine = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commit();
        // Both managers are flushed, the parent first, so the child calendar fragment exists when
        // it is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        mine.getChildFragmentManager().executePendingTransactions();
        CalendarFragment calendar = (CalendarFragment) mine.getChildFragmentManager().findFragmentById(R.id.mine_content_layout);
        final ListView list = (ListView) calendar.getView().findViewById(R.id.mine_cal_content);
        // the section title + the film card
        Await.until(() -> items(list) == 2);
        return calendar;
    }

    private static int items(ListView list) {
        // The list has header views; the wrapped adapter counts only the title and card rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static Object field(CalendarFragment calendar, String name) throws Exception {
        java.lang.reflect.Field f = CalendarFragment.class.getDeclaredField(name);
        // The fields are private, so access checks are turned off first.
        f.setAccessible(true);
        return f.get(calendar);
    }

    @Test
    public void calendarModeMarksTheWantToSeeDayAndListsTheFilm() throws Exception {
        CalendarFragment calendar = showCalendar();
        ListView list = (ListView) calendar.getView().findViewById(R.id.mine_cal_content);
        // calendarCache holds the month's marks, and today must carry a remind marker.
        assertTrue(((MovieCalendarModel) field(calendar, "calendarCache")).hasRemindInfo(today));

        // Position 0 of the full adapter is a header view, so the title is at 1 and the card at 2.
        View title = list.getAdapter().getView(1, null, list);
        assertEquals("我今天想看的电影", ((TextView) title.findViewById(R.id.textViewCalendarItemHead)).getText().toString());
        View card = list.getAdapter().getView(2, null, list);
        assertEquals("星际归途", ((TextView) card.findViewById(R.id.name)).getText().toString());
        // The score is split across two views, whole and decimal part, which are joined here into
        // "8.2".
        assertEquals("8.2", ((TextView) card.findViewById(R.id.score_number)).getText().toString()
                + ((TextView) card.findViewById(R.id.score_decimal)).getText());
    }

    /** Long press asks first (dialog), the swipe menu's 删除 deletes at once: both destroy the mark, drop the row and the day's marker. */
    @Test
    public void wantToSeeIsDeletedByLongPressOrBySwipeMenu() throws Exception {
        // Each pass resets the server first, so showCalendar seeds the mark again into an empty
        // store.
        for (boolean longPress : new boolean[] {true, false}) {
            server.reset();
            final CalendarFragment calendar = showCalendar();
            final ListView list = (ListView) calendar.getView().findViewById(R.id.mine_cal_content);
            if (longPress) {
                // Position 2 is the film card; the dialog's positive button then confirms the
                // delete.
                list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else {
                // Child 1 of the row view is the swipe menu's delete button.
                TextView delete = (TextView) ((ViewGroup) list.getAdapter().getView(2, null, list)).getChildAt(1);
                assertEquals("删除", delete.getText().toString());
                delete.performClick();
            }
            // Runs the posted work of either path before the list is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // the card and its section title are gone
            assertEquals(0, items(list));
            final MovieCalendarModel marks = (MovieCalendarModel) field(calendar, "calendarCache");
            // The list empties at once, but the server delete and the removal of the marker are
            // asynchronous, so the test waits for both.
            Await.until(() -> server.store.findAll("wanttosee", "uid", "1001").isEmpty() && !marks.hasRemindInfo(today));
        }
    }

    @Test
    public void shareRowSharesTheMonthToTheCalendarShareScreen() throws Exception {
        CalendarFragment calendar = showCalendar();
        // month_pager's first child holds the share row at index 0 and the calendar frame at index
        // 1.
        ViewGroup calendarRows = (ViewGroup) ((ViewGroup) calendar.getView().findViewById(R.id.month_pager)).getChildAt(0);
        TextView share = (TextView) calendarRows.getChildAt(0);
        // month counts from 0 here, as the +1 in every label shows.
        assertEquals("分享我" + (today.month + 1) + "月的观影日历", share.getText().toString());
        share.performClick();
        // The share row opens a popup window, and its Weibo item starts the share screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_share_weibo).performClick();

        // The start is polled on the application's shadow, not the activity's.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareMovieCalendarActivity.class.getName(), started.getComponent().getClassName());
        // The first seven characters of today's string, its year-and-month part, are what the
        // share texts and URLs use.
        String month = today.toString().substring(0, 7);
        assertEquals("SHARE_CALENDAR", started.getStringExtra("sharetype"));
        // One film, the seeded mark, is counted for the month.
        assertEquals("我" + month + "的观影日历：1部电影", started.getStringExtra("prompttext"));
        // Both the H5 page and its image are addressed by uid 1001 and that month on the local
        // server.
        assertEquals(server.baseUrl() + "/calendar/1001/" + month, started.getStringExtra("h5url"));
        assertEquals(server.baseUrl() + "/calendar/1001/" + month + ".png", started.getStringArrayListExtra("urllist").get(0));
    }

    /** A long press on a day opens the add screen; its want entry opens the film picker for that day and the screen closes on return. */
    @Test
    public void longPressOnADayAddsARecordThroughTheFilmPicker() throws Exception {
        CalendarFragment calendar = showCalendar();
        ((CalendarController2) field(calendar, "calendarController")).onDayLongClick(today);
        // The long click on today, called directly on the controller, starts AddOperatorActivity
        // from the host screen.
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOperatorActivity.class.getName(), add.getComponent().getClassName());

        ActivityController<AddOperatorActivity> screen = Robolectric.buildActivity(AddOperatorActivity.class, add).setup();
        screen.get().findViewById(R.id.linearLayoutCalendarMenuWatch).performClick();
        Intent gallery = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(FilmGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // getIntExtra's default of 0 would fail here, so the flag must actually be sent.
        assertEquals(1, gallery.getIntExtra("mode_flag", 0));
        assertEquals(today.toString(), gallery.getStringExtra("date"));
        // The title uses the 1-based month: month 4, day 7 gives "5月7日".
        assertEquals((today.month + 1) + "月" + today.dayOfMonth + "日", gallery.getStringExtra("title_date"));
        assertFalse(screen.get().isFinishing());
        // Pausing and resuming, as when the user returns from the picker, makes the add screen
        // finish.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }

    /** Turning calendar mode off in Settings, opened from the calendar, swaps the Mine tab to its list mode. */
    @Test
    public void settingsModeSwitchSwapsTheMineTabToListMode() throws Exception {
        CalendarFragment calendar = showCalendar();
        // The calendar's settings button starts SettingsActivity, whose result comes back below.
        calendar.getView().findViewById(R.id.mine_setting_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // A single toggle, made while calendar mode is on; the result code it leaves is read after
        // finish().
        settings.findViewById(R.id.movie_notify_toggle).performClick();
        settings.finish();

        // Passes the settings screen's result code to the host activity; the Mine tab reacts to it
        // by swapping its child fragment.
        shadowOf(activity).receiveResult(intent, shadowOf(settings).getResultCode(), null);
        // A short idle lets the fragment swap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(mine.getChildFragmentManager().findFragmentById(R.id.mine_content_layout) instanceof MineListFragment);
    }

    /** Dragging the calendar up folds the month to its week; dragging it down again opens the month. */
    @Test
    public void draggingTheCalendarSwitchesBetweenMonthAndWeek() throws Exception {
        CalendarFragment calendar = showCalendar();
        CalendarController2 controller = (CalendarController2) field(calendar, "calendarController");
        // The frame is the second child of month_pager's first child: the calendar below the share
        // row.
        ViewGroup frame = (ViewGroup) ((ViewGroup) ((ViewGroup) calendar.getView().findViewById(R.id.month_pager)).getChildAt(0)).getChildAt(1);
        // From 5 px above the bottom to 5 px from the top: an upward drag over almost the whole
        // height.
        drag(frame, frame.getHeight() - 5, 5);
        assertEquals(Mode.WEEK, controller.getMode());
        // A downward drag from near the top to y 400.
        drag(frame, 5, 400);
        assertEquals(Mode.MONTH, controller.getMode());
    }

    /** Two days tapped in month mode (the second on the next month's row) and one in week mode are selected, and the month label and share line follow the tapped day's month. */
    @Test
    public void tappedDaysKeepTheCalendarOnTheirMonth() throws Exception {
        CalendarFragment calendar = showCalendar();
        CalendarController2 controller = (CalendarController2) field(calendar, "calendarController");
        ViewGroup calendarRows = (ViewGroup) ((ViewGroup) calendar.getView().findViewById(R.id.month_pager)).getChildAt(0);
        ViewGroup frame = (ViewGroup) calendarRows.getChildAt(1);
        // the third week of a month page lies inside its month, the last day of its sixth week in the next month
        assertEquals(today.month, tap(controller, frame, 2, 1).month);
        assertEquals((today.month + 1) % 12, tap(controller, frame, 5, 6).month);
        // Folds to week mode before the third tap.
        drag(frame, frame.getHeight() - 5, 5);
        assertEquals(Mode.WEEK, controller.getMode());
        // In week mode the week shown is tapped as row 0, so column 0 is its first day.
        CalendarDay day = tap(controller, frame, 0, 0);
        // %02d pads the 1-based month: month 4 gives "05".
        assertEquals(String.format("%d年%02d月", day.year, day.month + 1), ((TextView) field(calendar, "todayButton")).getText().toString());
        assertEquals("分享我" + (day.month + 1) + "月的观影日历", ((TextView) calendarRows.getChildAt(0)).getText().toString());
    }

    /** Taps the shown page's day in the given week row and weekday column; returns the day, checked to be the one selected. */
    private static CalendarDay tap(CalendarController2 controller, ViewGroup frame, int row, int col) {
        android.content.res.Resources res = frame.getResources();
        int header = res.getDimensionPixelOffset(R.dimen.movie_calendar_month_header_height);
        // Six week rows share the height below the header: 340 px with a 40 px header gives rows
        // of 50 px.
        int height = (res.getDimensionPixelOffset(R.dimen.movie_calendar_height) - header) / 6;
        // Cells run row by row, seven per week, so row 5 column 6 is index 41.
        CalendarDay day = controller.getCalendarView().getDay(row * 7 + col);
        // The touch lands at the cell's centre: width 700 and column 1 give x 150, and the rows
        // above give row 2 y 40 + 125 = 165.
        float x = frame.getWidth() * (col + 0.5f) / 7, y = header + height * (row + 0.5f);
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down, at the same point, is read as a tap.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms that the touch hit the intended cell.
        assertTrue(day.isSameDay(controller.getSelectedDay()));
        return day;
    }

    /** A slow drag in ten steps, laid out after each, then the settle animation. */
    private static void drag(ViewGroup frame, float from, float to) {
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        // Ten moves 100 ms apart keep the drag slow; from 395 to 5, the first move is at 356.
        for (int i = 1; i <= 10; i++) {
            t += 100;
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 10, 0));
            // 20 ms of looper time after each move lets the layout and frame callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, to, 0));
        // One second covers the settle animation before the mode is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
