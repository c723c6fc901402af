/*
 * Drives the app's web screens against the local API server: the in-app browser's URL handling and
 * location prompt, the ticket page's sign-in through an SSO cookie, the coupon page, the cached
 * start-up ad, the news tab's query, and the fund screen's timer and login. setUp resets the
 * server and sets uid and token to empty strings. The webView helper idles the main looper before
 * it looks up the view, so any load posted during setup has already run. The fund screen starts a
 * real thread that is not driven by the looper; startFund finds that thread and endFundTimer
 * interrupts and joins it after each test.
 */
package com.weibo.app.movie.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.activity.MainActivity;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.response.AppStartupResult;
import com.weibo.app.movie.splash.AdvertiseActivity;
import com.weibo.app.movie.splash.MovieFundActivity;
import com.weibo.app.movie.splash.MovieFundBrowserActivity;
import com.weibo.app.movie.sso.WeiboAuthLoginActivity;
import com.weibo.app.movie.ticket.BuyTicketActivity;
import com.weibo.app.movie.ticket.CardPackageActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import de.greenrobot.event.EventBus;
import localserver.Await;
import localserver.LocalApiServer;
import weiboclient.WeiboClient;

/** The in-app browser, the ticket, coupon, news and fund pages and the start-up ad, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private LocalApiServer server;
    /**
     * Set only by startFund, so it stays null in tests that never open the fund screen, and
     * endFundTimer skips it then.
     */
    private Thread fundTimer;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
        // Empty strings, not null: the news page query then has an empty weibo_uid, as in
        // "weibo_uid=&".
        AppConfig.accessToken = "";
        AppConfig.uid = "";
    }

    private static WebView webView(Activity activity) {
        // Runs what setup posted to the main looper, such as loading the URL, before the view and
        // its last loaded URL are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (WebView) activity.findViewById(R.id.webView);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void browserShowsThePageOpensOutsideLinksAndClosesOnMovieappClose() {
        String url = server.baseUrl() + "/ad/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerBrowserActivity.class)
                .putExtra("url", url).putExtra("title", "活动");
        Activity activity = Robolectric.buildActivity(InnerBrowserActivity.class, intent).setup().get();
        WebView web = webView(activity);
        assertEquals("活动", title(activity));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // A tel: link is not loaded in the page; it is handed to an outside ACTION_VIEW intent
        // with the same data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("tel:4000000000", outside.getDataString());

        // a page asking for the location waits for the user, who can refuse
        final Boolean[] allowed = new Boolean[1];
        // The callback stores the answer, so the value stays null until the user has chosen in the
        // dialog.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(url, (origin, allow, retain) -> allowed[0] = allow);
        assertNull(allowed[0]);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button must answer false, which is a refusal and not just a missing answer.
        assertEquals(false, allowed[0]);

        // The movieapp:close link finishes the browser screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "movieapp:close");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ticketLoginPageGetsTheSsoCookieWithATokenAndAsksForLoginWithout() {
        String url = server.baseUrl() + "/ticket/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity.class).putExtra("buy_ticket_url", url);
        Activity activity = Robolectric.buildActivity(BuyTicketActivity.class, intent).setup().get();
        WebView web = webView(activity);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // With no token, the passport login URL must open the app's own Weibo login screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://passport.weibo.cn/signin/login");
        assertEquals(WeiboAuthLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppConfig.accessToken = "token-1001";
        AppConfig.uid = "1001";
        // A new screen is built after setting the token, because the first screen was built while
        // signed out.
        activity = Robolectric.buildActivity(BuyTicketActivity.class, intent).setup().get();
        final WebView ticketWeb = webView(activity);
        shadowOf(ticketWeb).getWebViewClient().shouldOverrideUrlLoading(ticketWeb, "https://passport.weibo.cn/signin/login");
        // Both the /oauth/sso request and the cookie it sets arrive later, so the test waits for
        // both.
        Await.until(() -> server.receivedAt("/oauth/sso").size() == 1 && CookieManager.getInstance().getCookie(url) != null);
        assertEquals(url, server.receivedAt("/oauth/sso").get(0).param("url"));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("SUB="));
        // After the cookie is set, the ticket page is loaded again instead of the login page.
        assertEquals(url, shadowOf(ticketWeb).getLastLoadedUrl());
    }

    @Test
    public void couponPageOpensWithItsTitleAndNeedsAUrl() {
        String url = server.baseUrl() + "/coupon/index.html";
        Intent intent = CardPackageActivity.buildIntent(RuntimeEnvironment.getApplication(), url, "卡券包");
        Activity activity = Robolectric.buildActivity(CardPackageActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("卡券包", title(activity));
        // An empty URL makes buildIntent return null, so no coupon screen is started.
        assertNull(CardPackageActivity.buildIntent(activity, "", "卡券包"));
    }

    @Test
    public void cachedAdShowsThenTheMainScreenOrATapOpensItsLinkAndIsReported() {
        // The server serves these bytes at the ad's image path, which gives the download something
        // to cache.
        server.page("/img/ad.png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        AppStartupResult.Advertisement ad = new AppStartupResult.Advertisement();
        ad.current.id = "12";
        ad.current.pic_url = server.baseUrl() + "/img/ad.png";
        ad.current.redirect_url = server.baseUrl() + "/ad/index.html";
        ad.prepare.pic_url = ad.current.pic_url;
        // A plain Activity that is never set up, used only as the Context for caching.
        final Activity app = Robolectric.buildActivity(Activity.class).get();
        assertTrue(AdvertiseActivity.cacheAd(app, ad.current.pic_url, ad.prepare.pic_url, null));
        // cacheAd returns true at once and the file is cached afterwards, hence the wait before
        // the ad is shown.
        Await.until(() -> AdvertiseActivity.isAdCached(app, server.baseUrl() + "/img/ad.png"));

        Intent intent = new Intent(app, AdvertiseActivity.class).putExtra("extra_intent_ad", ad);
        Activity shown = Robolectric.buildActivity(AdvertiseActivity.class, intent).setup().get();
        // After three seconds with no tap, the ad screen must go on to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());

        // A second instance for the tap path, so the main screen already started by the first does
        // not get in the way of reading the next started activity.
        Activity tapped = Robolectric.buildActivity(AdvertiseActivity.class, intent).setup().get();
        tapped.findViewById(R.id.splash_ad_image).performClick();
        Intent browser = shadowOf(tapped).getNextStartedActivity();
        assertEquals(InnerBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(ad.current.redirect_url, browser.getStringExtra("url"));
        Await.until(() -> server.receivedAt("/oauth/addbrowse").size() == 1);
        // The tap is reported to /oauth/addbrowse with action_key app_open_ad_click.
        assertEquals("app_open_ad_click", server.receivedAt("/oauth/addbrowse").get(0).param("action_key"));
    }

    @Test
    public void newsTabLoadsTheNewsPageWithTheQueryAgainAfterLoginAndBackGoesBackInIt() {
        AppStartupResult.MovieNews news = new AppStartupResult.MovieNews();
        news.url = server.baseUrl() + "/news/index.html";
        AppConfig.setMovieNews(news);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.main_tabhost);
        tabs.setCurrentTabByTag("news");
        WebView web = webView(main);
        // The news URL gets action_key=browse, weibo_uid set to AppConfig.uid (empty here) and
        // sp=30000079.
        String page = news.url + "?action_key=browse&weibo_uid=&sp=30000079";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "/ad/index.html");
        main.onBackPressed();
        // Back with history goes back inside the page, so the original URL is the news page again
        // and the main screen stays open.
        assertEquals(page, web.getOriginalUrl());
        assertTrue(!main.isFinishing());

        tabs.setCurrentTabByTag("movie");
        AppConfig.uid = "1001";
        AppConfig.accessToken = "token-1001";
        EventBus.getDefault().post(new LoginSuccessEvent());
        tabs.setCurrentTabByTag("news");
        // The LoginSuccessEvent, posted while another tab is shown, must make the news tab load
        // again with weibo_uid=1001 when it is shown next.
        assertEquals(news.url + "?action_key=browse&weibo_uid=1001&sp=30000079", shadowOf(webView(main)).getLastLoadedUrl());
    }

    @Test
    public void newsLoginAnsweredWithoutALoginPageCanBeAskedAgain() {
        AppStartupResult.MovieNews news = new AppStartupResult.MovieNews();
        news.url = server.baseUrl() + "/news/index.html";
        AppConfig.setMovieNews(news);
        AppConfig.uid = "1001";
        AppConfig.accessToken = "token-1001";
        // The SSO request is answered with an empty JSON object, so no login page comes back.
        server.on("/oauth/sso", call -> new com.google.gson.JsonObject());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTabByTag("news");
        final WebView web = webView(main);
        // The login page is met again and again; each time after the empty reply it asks anew.
        Await.until(() -> {
            // Each pass meets the login URL again; after the empty reply the page must be willing
            // to ask again, so the server sees at least two requests.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://passport.weibo.cn/signin/login");
            return server.receivedAt("/oauth/sso").size() >= 2;
        });
    }

    /** Starts the fund screen; its onCreate starts its 5 s timer thread, which no test leaves running. */
    private MovieFundActivity startFund() {
        // Takes a snapshot of all threads before setup, so the thread that appears afterwards can
        // be told apart.
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        MovieFundActivity fund = Robolectric.buildActivity(MovieFundActivity.class).setup().get();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // A new thread of the plain Thread class with a default "Thread-" name is taken as the
            // timer; subclasses such as the looper threads do not match.
            if (!before.contains(t) && t.getClass() == Thread.class && t.getName().startsWith("Thread-")) {
                fundTimer = t;
            }
        }
        return fund;
    }

    @After
    public void endFundTimer() throws InterruptedException {
        // Interrupting and joining means no timer from this test can fire while a later test runs.
        if (fundTimer != null) {
            fundTimer.interrupt();
            fundTimer.join();
        }
    }

    @Test
    public void fundPageOpensAfterFiveSecondsWithUidAndTokenAndReturnGoesToTheMainScreen() throws Exception {
        AppConfig.uid = "1001";
        AppConfig.accessToken = "token-1001";
        MovieFundActivity fund = startFund();
        // Waits up to four seconds of real time: the five-second timer must not have opened the
        // browser yet.
        fundTimer.join(4000);
        assertNull(shadowOf(fund).peekNextStartedActivityForResult());
        // The full join waits for the timer to finish, after which the browser must have been
        // started for result.
        fundTimer.join();
        Intent browser = shadowOf(fund).getNextStartedActivityForResult().intent;
        assertEquals(MovieFundBrowserActivity.class.getName(), browser.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(MovieFundBrowserActivity.class, browser).setup().get();
        // The fund URL carries the signed-in uid and token as query parameters.
        assertEquals("http://fund.example/movieapp/viewgold/index?uid=1001&token=token-1001",
                shadowOf(webView(page)).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // The browser's RESULT_CANCELED is handed back by hand; the fund screen must then start
        // MainActivity and finish.
        shadowOf(fund).receiveResult(browser, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fund.isFinishing());
    }

    @Test
    public void fundPageIsStillShownAfterRotation() {
        // recreate destroys the screen and builds it again, as a rotation does, and the WebView
        // must still be there.
        Activity page = Robolectric.buildActivity(MovieFundBrowserActivity.class).setup().recreate().get();
        assertNotNull(webView(page));
    }

    @Test
    public void fundButtonLogsInFirstThenOpensTheFundPage() throws Exception {
        WeiboClient.install(RuntimeEnvironment.getApplication());
        MovieFundActivity fund = startFund();
        // With no token, the fund button must start login first; after signIn sets the token, the
        // fund screen must open the fund browser.
        fund.findViewById(R.id.button_movie_fund).performClick();
        Intent login = shadowOf(fund).getNextStartedActivity();
        WeiboClient.signIn(Robolectric.buildActivity(WeiboAuthLoginActivity.class, login).setup().get(), "1001");
        assertEquals("token-1001", AppConfig.accessToken);
        assertEquals(MovieFundBrowserActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fundSignInCancelledGoesToTheMainScreen() throws Exception {
        WeiboClient.install(RuntimeEnvironment.getApplication());
        MovieFundActivity fund = startFund();
        fund.findViewById(R.id.button_movie_fund).performClick();
        Intent login = shadowOf(fund).getNextStartedActivity();
        // A cancelled login must send the user on to MainActivity instead of the fund page.
        WeiboClient.cancel(Robolectric.buildActivity(WeiboAuthLoginActivity.class, login).setup().get());
        assertEquals(MainActivity.class.getName(), shadowOf(fund).getNextStartedActivity().getComponent().getClassName());
    }
}
