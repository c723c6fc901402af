package com.weibo.app.movie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import com.weibo.app.movie.R;
import com.weibo.app.movie.activity.MainActivity;
import com.weibo.app.movie.mine.MineFragment;
import com.weibo.app.movie.push.PushService;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.splash.GuideActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The app from its launcher: splash, guide, main screen and its tabs, and a link into a screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private LocalApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLaunchStartsPushAsksForStartupThenGuideThenMain() {
        // a reply without function_switch must not stop the start
        server.store.list("startup").get(0).remove("function_switch");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(launch.getComponent().getClassName().endsWith("SplashActivity")
                ? com.weibo.app.movie.splash.SplashActivity.class : null, launch).setup().get();
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Await.until(() -> server.receivedAt("/oauth/startup").size() == 1);
        assertEquals("8", server.receivedAt("/oauth/startup").get(0).param("activity_id"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.guide_start).performClick();
        assertTrue(guideScreen.isFinishing());
        shadowOf(splash).receiveResult(guide, shadowOf(guideScreen).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenHasFourTabsAndReportsPushOpens() {
        Intent push = new Intent(app, MainActivity.class).putExtra("push_stat", 1).putExtra("push_id", "427");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Await.until(() -> server.receivedAt("/rank/hot").size() == 1 && server.receivedAt("/oauth/addpushstat").size() == 1);
        assertEquals("427", server.receivedAt("/oauth/addpushstat").get(0).param("push_id"));

        // Robolectric's TabHost keeps the tab specs without indicator views
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.main_tabhost);
        for (String tag : new String[] {"movie", "review", "news", "mine"}) {
            assertTrue(shadowOf(tabs).getSpecByTag(tag) != null);
        }
        tabs.setCurrentTabByTag("mine");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine") instanceof MineFragment);
    }

    @Test
    public void schemeLinkOpensItsScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("movieapp://review_detail?mid=m5004"));
        assertEquals(MovieReviewDetailActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }
}
