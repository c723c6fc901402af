package com.weibo.app.movie.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.calendar.MovieCalendarModel;
import com.weibo.app.movie.mine.CalendarFragment;
import com.weibo.app.movie.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** The Mine tab in calendar mode: /me/calendar marks the month, the selected day lists its films. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field cache = AppConfig.class.getDeclaredField("userInfoCache");
        cache.setAccessible(true);
        cache.set(null, null);
        server = LocalApiServer.pointApp();
        server.reset();
        AppConfig.uid = "1001";
        AppConfig.accessToken = "token-1001";
        AppConfig.tokenExpiresTime = System.currentTimeMillis() + 3600000;
    }

    @After
    public void tearDown() {
        AppConfig.setCalMode(false);
        AppConfig.uid = null;
        AppConfig.accessToken = null;
    }

    @Test
    public void calendarModeMarksTheWantToSeeDayAndListsTheFilm() throws Exception {
        CalendarDay today = CalendarDay.currentDay();
        JsonObject want = new JsonObject();
        want.addProperty("uid", "1001");
        want.addProperty("film_id", "101");
        want.addProperty("calendartime", today.toString());
        server.store.list("wanttosee").add(want);
        AppConfig.setCalMode(true);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        mine.getChildFragmentManager().executePendingTransactions();
        CalendarFragment calendar = (CalendarFragment) mine.getChildFragmentManager().findFragmentById(R.id.mine_content_layout);

        final ListView list = (ListView) calendar.getView().findViewById(R.id.mine_cal_content);
        // header row + the section title + the film card
        Await.until(() -> list.getAdapter().getCount() >= 3);
        java.lang.reflect.Field model = CalendarFragment.class.getDeclaredField("calendarCache");
        model.setAccessible(true);
        MovieCalendarModel marks = (MovieCalendarModel) model.get(calendar);
        assertTrue(marks.hasRemindInfo(today));

        View title = list.getAdapter().getView(1, null, list);
        assertEquals("我今天想看的电影", ((TextView) title.findViewById(R.id.textViewCalendarItemHead)).getText().toString());
        View card = list.getAdapter().getView(2, null, list);
        assertEquals("星际归途", ((TextView) card.findViewById(R.id.name)).getText().toString());
    }
}
