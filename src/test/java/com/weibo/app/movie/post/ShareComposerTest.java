/*
 * Robolectric tests of the two share screens against a fresh local API server per test, signed in
 * as user 1001. The review composer is opened through open() with a share type, a message id, a
 * prompt and a URL. The calendar editor is reached from a calendar day and from a movie list.
 * captureAndSend drives that editor from the hidden page's capture to the stored share, and each
 * test reads what landed in the server's store.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.CalendarShareData;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;
import com.weibo.app.movie.share.ShareMovieCalendarActivity;
import com.weibo.app.movie.share.ShareMovieReivewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The share composer: share a page, repost a review, send feedback; sharing a calendar or a movie list with pictures of its pages. */
@RunWith(RobolectricTestRunner.class)
public class ShareComposerTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    /**
     * Builds the composer with its four extras and runs it through setup(); empty strings are
     * passed where a share type leaves a part unused.
     */
    private ShareMovieReivewActivity open(String type, String mid, String prompt, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMovieReivewActivity.class)
                .putExtra("sharetype", type).putExtra("mid", mid).putExtra("prompttext", prompt).putExtra("prompturl", url);
        return Robolectric.buildActivity(ShareMovieReivewActivity.class, intent).setup().get();
    }

    @Test
    public void moviePageIsSharedToWeiboWithItsUrlAndCountsFrom130() {
        // The URL's leading space is kept: the stored text below joins message and URL through it.
        final ShareMovieReivewActivity activity = open("SHARE_PAGE", "101", "", " http://m.example/p/101");
        EditBlogView edit = (EditBlogView) activity.findViewById(R.id.share_editview);
        // A new char array holds only NUL characters, so replacing them yields 245 letters 'a'.
        edit.setText(new String(new char[245]).replace('\0', 'a'));
        TextView counter = (TextView) activity.findViewById(R.id.share_words_count);
        // 245 letters count 122.5 -> 123 units; with a URL 130 - 123 = 7 are left, so it shows
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("7", counter.getText().toString());
        // The long text only exercised the counter; the message sent is this one.
        edit.setText("推荐这部片");
        activity.findViewById(R.id.share_send).performClick();

        Await.until(() -> activity.isFinishing());
        JsonObject share = server.store.list("weibo_shares").get(0);
        assertEquals("推荐这部片 http://m.example/p/101", share.get("text").getAsString());
        assertEquals("page", share.get("source").getAsString());
    }

    @Test
    public void reviewIsRepostedAndFeedbackIsSent() {
        // SHARE_REVIEW with message id m5002 ends up as a repost of that id in the store.
        final ShareMovieReivewActivity repost = open("SHARE_REVIEW", "m5002", "好评", "");
        repost.findViewById(R.id.share_send).performClick();
        Await.until(() -> repost.isFinishing());
        assertEquals("m5002", server.store.list("reposts").get(0).get("mid").getAsString());

        final ShareMovieReivewActivity feedback = open("SETTING_FEEDBACK", "", "@示例账号 #意见反馈#", "");
        feedback.findViewById(R.id.share_send).performClick();
        // Feedback is awaited in the store instead of through the activity finishing; the stored
        // text starts with the prompt, then a version label.
        Await.until(() -> !server.store.list("feedback").isEmpty());
        assertTrue(server.store.list("feedback").get(0).get("text").getAsString().startsWith("@示例账号 #意见反馈# 版本: "));
    }

    /** Lets the hidden pages the editor loads finish, so they are captured, then sends; the share is stored. */
    private JsonObject captureAndSend(Intent intent) {
        final ShareMovieCalendarActivity activity = Robolectric.buildActivity(ShareMovieCalendarActivity.class, intent).setup().get();
        final ViewGroup bottom = (ViewGroup) activity.findViewById(R.id.bottom_layout);
        // The hidden page shows up as the last child of the bottom layout; until then the last
        // child is another view.
        Await.until(() -> bottom.getChildAt(bottom.getChildCount() - 1) instanceof WebView);
        WebView page = (WebView) bottom.getChildAt(bottom.getChildCount() - 1);
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand
        // with the last loaded URL. This lets the editor capture the page into the image grid
        // checked next.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(1, ((GridView) activity.findViewById(R.id.shareimages)).getAdapter().getCount());

        activity.findViewById(R.id.top_right_button).performClick();
        PostTests.untilWithClock(() -> activity.isFinishing());
        assertEquals(300015, shadowOf(activity).getResultCode());
        JsonObject share = server.store.list("weibo_shares").get(0);
        assertEquals(1, share.getAsJsonArray("pics").size());
        return share;
    }

    @Test
    public void calendarDayIsSharedWithThePictureOfItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The day is passed with a month one lower than the month in the expected text, so months
        // here count from zero.
        new CalendarShareData().shareDayIfChanged(app, new CalendarDay(2026, 11, 16));
        // The editor is started from the application context, so the wait polls the application's
        // started activities.
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);

        JsonObject share = captureAndSend(shadowOf(app).getNextStartedActivity());
        String text = share.get("text").getAsString();
        assertTrue(text, text.startsWith("我2026-12的观影日历：") && text.endsWith("/calendar/1001/2026-12"));
        assertEquals("calendar", share.get("source").getAsString());
    }

    @Test
    public void movieListShareAsksTheServerForItsTextAndPictures() {
        Intent open = new Intent().putExtra("movielist_id", "5001");
        MovieListViewerActivity viewer = Robolectric.buildActivity(MovieListViewerActivity.class, open).setup().get();
        // shareToCalendar opens the same calendar editor, which asks /pagelist/shareinfo for the
        // list's text.
        viewer.shareToCalendar(); // as the cover's share to Weibo does

        JsonObject share = captureAndSend(shadowOf(viewer).getNextStartedActivity());
        assertEquals("影单《太空题材必看》" + server.baseUrl() + "/pagelist/5001", share.get("text").getAsString());
        assertEquals("pagelist", share.get("source").getAsString());
        assertEquals("share", server.receivedAt("/pagelist/shareinfo").get(0).param("share_action"));
    }
}
