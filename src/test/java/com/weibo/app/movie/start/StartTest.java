package com.weibo.app.movie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.activity.MainActivity;
import com.weibo.app.movie.mine.MineFragment;
import com.weibo.app.movie.push.PushService;
import com.weibo.app.movie.splash.AdvertiseBrowserNewActivity;
import com.weibo.app.movie.splash.GuideActivity;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import localserver.Await;
import localserver.LocalApiServer;

/** The app from its launcher: splash, guide, main screen and its tabs, and the links into screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private LocalApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Only uid and token are cleared here, not tokenExpiresTime.
        AppConfig.uid = null;
        AppConfig.accessToken = null;
    }

    @Test
    public void firstLaunchStartsPushAsksForStartupThenGuideThenMain() {
        // a reply without function_switch must not stop the start
        server.store.list("startup").get(0).remove("function_switch");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity named in the manifest must be SplashActivity; if it is not, the
        // class passed on is null and the test cannot go on.
        Activity splash = Robolectric.buildActivity(launch.getComponent().getClassName().endsWith("SplashActivity")
                ? com.weibo.app.movie.splash.SplashActivity.class : null, launch).setup().get();
        // The splash screen must start PushService before anything else that is checked.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Await.until(() -> server.receivedAt("/oauth/startup").size() == 1);
        assertEquals("8", server.receivedAt("/oauth/startup").get(0).param("activity_id"));

        // Moves the main looper three seconds ahead, so the splash screen's delayed step runs and
        // starts the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.guide_start).performClick();
        assertTrue(guideScreen.isFinishing());
        // Robolectric does not route results between activities built by hand, so the guide's
        // result code is handed to the splash screen, which then must start MainActivity.
        shadowOf(splash).receiveResult(guide, shadowOf(guideScreen).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenHasFourTabsAndReportsPushOpens() {
        // push_stat and push_id mark a start from a push, which must be reported to
        // /oauth/addpushstat with id "427" beside the usual /rank/hot load.
        Intent push = new Intent(app, MainActivity.class).putExtra("push_stat", 1).putExtra("push_id", "427");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Await.until(() -> server.receivedAt("/rank/hot").size() == 1 && server.receivedAt("/oauth/addpushstat").size() == 1);
        assertEquals("427", server.receivedAt("/oauth/addpushstat").get(0).param("push_id"));

        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.main_tabhost);
        // Only checks that the four tags exist, not that there are no others or what order they
        // come in.
        for (String tag : new String[] {"movie", "review", "news", "mine"}) {
            assertTrue(shadowOf(tabs).getSpecByTag(tag) != null);
        }
    }

    /** A tab's own indicator (Robolectric's TabHost puts it in no TabWidget). */
    private static View tab(MainActivity main, String tag) {
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.main_tabhost);
        // Clicking this view is how the tests tap a tab.
        return shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorAsView();
    }

    @Test
    public void tappingTheShownTabRefreshesItAndAnotherTabShowsThatTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> server.receivedAt("/rank/hot").size() == 1);
        tab(main, "movie").performClick();
        // Tapping the tab already shown must load /rank/hot a second time, which is the refresh.
        Await.until(() -> server.receivedAt("/rank/hot").size() == 2);

        tab(main, "mine").performClick();
        // Lets the fragment transaction run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine") instanceof MineFragment);
        // Changing to another tab must not load the ranking again, so the count stays at 2.
        assertEquals(2, server.receivedAt("/rank/hot").size());
    }

    @Test
    public void backGoesBackInTheNewsPageFirstThenLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, "news").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) main.findViewById(R.id.webView);
        // Two history entries let the page go back once: the first back stays in the activity, and
        // the second, with nothing left to go back to, finishes it.
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "/news/index.html");
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "/news/2.html");
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsAndLoginResultsReachTheMineTab() throws Exception {
        LocalApiServer.signIn("1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, "mine").performClick();
        // The name only appears once the mine fragment has fetched user 1001 from the server, so
        // the test polls for it.
        Await.until(() -> main.findViewById(R.id.mine_name) != null
                && "影迷小王".equals(((TextView) main.findViewById(R.id.mine_name)).getText().toString()));

        main.findViewById(R.id.mine_setting_btn).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Logging out before the settings result arrives lets result code 1 show whether the tab
        // reads the session again and shows the not-logged-in text.
        AppConfig.logout(main);
        shadowOf(main).receiveResult(settings, 1, new Intent());
        TextView name = (TextView) main.findViewById(R.id.mine_name);
        assertEquals(main.getString(R.string.mine_not_login), name.getText().toString());

        main.findViewById(R.id.profile_area).performClick();
        // Tapping the profile area while signed out must start login for result with request code
        // 20002.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(20002, login.requestCode);
        LocalApiServer.signIn("1001");
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        // The first /me/show came when the tab opened; a second proves that the RESULT_OK login
        // made the tab fetch the user again.
        Await.until(() -> server.receivedAt("/me/show").size() == 2);
    }

    @Test
    public void schemeLinksOpenTheirScreensWithTheIdsOfTheLink() throws Exception {
        LocalApiServer.signIn("1001");
        String[][] links = {
            // link, screen, a path it asks, the parameter that carries the link's id, the id (one id a screen)
            {"movieapp://movie_page?film_id=104", "movie.page.MovieRankPageActivity", "/page/base", "film_id", "104"},
            {"movieapp://creator_list?film_id=101", "movie.page.MoviePageCreatorActivity", "/page/creator", "film_id", "101"},
            {"movieapp://photo_list?film_id=102", "movie.page.MoviePagePhotoActivity", "/page/photos", "film_id", "102"},
            {"movieapp://weibo_list?film_id=103&feed_type=3", "movie.page.MoviePageCreatorWBActivity", "/page/shortreview", "film_id", "103"},
            {"movieapp://publisher_review?film_id=104&name=%E6%B7%B1", "sendcomment.SendCommentActivity", "/review/getscore", "film_id", "104"},
            {"movieapp://user_profile?uid=1002", "profile.ProfileUserActivity", "/profile/user", "sinaid", "1002"},
            {"movieapp://movie_list?id=5001", "movielist.page.MovieListViewerActivity", "/pagelist/page", "id", "5001"},
            {"movieapp://review_detail?mid=m5004&type=long", "review.detail.MovieReviewDetailActivity", "/feed/show", "id", "m5004"},
        };
        for (final String[] link : links) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link[0]));
            ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
            // The link is the assertion message, so a failure names the link whose intent filter
            // resolved to the wrong screen.
            assertEquals(link[0], "com.weibo.app.movie." + link[1], screen.activityInfo.name);
            // Names the resolved class explicitly so that buildActivity gets an intent for exactly
            // that screen.
            intent.setClassName(app, screen.activityInfo.name);
            Robolectric.buildActivity(Class.forName(screen.activityInfo.name).asSubclass(Activity.class), intent).setup();
            // For example, user_profile?uid=1002 must lead the profile screen to ask /profile/user
            // with sinaid=1002.
            Await.until(() -> server.receivedAt(link[2]).stream().anyMatch(call -> link[4].equals(call.param(link[3]))));
        }

        // the browser link shows its page; a link from its own page comes back to it (singleTop) and is shown there
        String page = server.baseUrl() + "/ad/index.html";
        // Encoding keeps the page URL's colon and slashes inside a single url query value.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("movieapp://browser?url=" + URLEncoder.encode(page, "utf8")));
        assertEquals(AdvertiseBrowserNewActivity.class.getName(), app.getPackageManager().resolveActivity(browser, 0).activityInfo.name);
        browser.setClass(app, AdvertiseBrowserNewActivity.class);
        // The controller is kept so that the second link can be delivered to this same instance.
        ActivityController<AdvertiseBrowserNewActivity> shown = Robolectric.buildActivity(AdvertiseBrowserNewActivity.class, browser).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf((WebView) shown.get().findViewById(R.id.webView)).getLastLoadedUrl());
        String next = server.baseUrl() + "/coupon/index.html";
        // Hands the second link to the running screen, as singleTop delivery does, and the screen
        // must load that page in its WebView.
        shown.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("movieapp://browser?url=" + URLEncoder.encode(next, "utf8"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next, shadowOf((WebView) shown.get().findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
