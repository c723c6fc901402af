/*
 * Tests for sharing a review, against a local server signed in as "1001" and with ShareSDK's
 * recorded shares cleared. The first opens CommentShareActivity on a review page URL and checks
 * the slide-in buttons. It then finishes the page load by hand, drags and cancels on the
 * snapshot's bounce scroll, and taps a share button. The second builds a review card from stored
 * review 5001 and shares it through the card's popup. Both check the Platform recorded by ShareSDK
 * and the server side: the requested share type, or the "share" browse report.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.sendcomment.CommentShareActivity;
import com.weibo.app.movie.view.BounceScrollView;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;
import roboguice.activity.RoboFragmentActivity;

/** Sharing a just-sent review and the share popup: share info from the server, the snapshot to ShareSDK, the share reported. */
@RunWith(RobolectricTestRunner.class)
public class CommentShareTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        // The recorded shares are static and outlive a test, so they are cleared for get(0) to
        // return this test's share.
        ShareSDK.shares.clear();
    }

    @Test
    public void snapshotOfTheReviewPageIsSharedToWeChat() {
        installWeChat();
        String url = server.baseUrl() + "/pages/review/5002.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentShareActivity.class)
                .putExtra("extra_id", "5002").putExtra("extra_url", url).putExtra("extra_longreview", false);
        CommentShareActivity activity = Robolectric.buildActivity(CommentShareActivity.class, intent).setup().get();
        // Runs the posted work that slides the buttons in.
        shadowOf(Looper.getMainLooper()).idle();
        // the four share buttons slide in, each with its placeholder
        for (int id : new int[] {R.id.commentshare_weibo, R.id.commentshare_friends, R.id.commentshare_qq, R.id.commentshare_qzone}) {
            ImageView button = (ImageView) activity.findViewById(id);
            // A positive intrinsic width shows each button has a drawable set.
            assertTrue(button.isShown() && button.getDrawable().getIntrinsicWidth() > 0);
        }

        ViewGroup shade = (ViewGroup) activity.findViewById(R.id.commentshare_shade);
        // The page WebView is the shade's last child.
        WebView page = (WebView) shade.getChildAt(shade.getChildCount() - 1);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so the finished callback is called by hand to
        // let the snapshot go on.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // a pull on the snapshot that the system cancels slides it back into place
        BounceScrollView scroll = (BounceScrollView) activity.findViewById(R.id.commentshare_scrollview);
        View snapshot = scroll.getChildAt(0);
        int top = snapshot.getTop();
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 100, 0));
        // After moves to y 100 and then y 300, the snapshot sits 100 px below its start.
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 300, 0));
        assertEquals(top + 100, snapshot.getTop());
        // A cancel, like a release, puts the snapshot back at its starting top.
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 300, 0));
        assertEquals(top, snapshot.getTop());
        activity.findViewById(R.id.commentshare_weibo).performClick();

        // The share reaches ShareSDK asynchronously, hence the wait.
        Await.until(() -> !ShareSDK.shares.isEmpty());
        Platform shared = ShareSDK.shares.get(0);
        assertEquals("Wechat", shared.getName());
        assertEquals("画面很美，故事一般。", shared.getShareParams().text);
        assertEquals("short_review", server.receivedAt("/share/shareinfo").get(0).param("share_type"));
    }

    @Test
    public void reviewCardSharesASnapshotOfTheReviewToWeChat() {
        installWeChat();
        RoboFragmentActivity activity = Robolectric.buildActivity(RoboFragmentActivity.class).setup().get();
        // Reads review 5001 from the server's store as JSON and parses it with Gson into the feed
        // the card binds.
        WeiboReviewFeed feed = new Gson().fromJson(server.store.find("reviews", "id", "5001"), WeiboReviewFeed.class);
        // The same 200002 is passed when creating the card and when binding it.
        BaseWeiboCard card = BaseWeiboCard.createCard(activity, feed, 200002);
        card.bind(feed, 1, 200002);
        card.findViewById(R.id.card_now_play_more).performClick();

        final ViewGroup popup = (ViewGroup) card.sharePopup.getContentView();
        popup.findViewById(R.id.tv_share_weixin).performClick();
        // Tapping WeChat appends a WebView to the popup; the wait polls until it is the last
        // child.
        Await.until(() -> popup.getChildAt(popup.getChildCount() - 1) instanceof WebView);
        WebView page = (WebView) popup.getChildAt(popup.getChildCount() - 1);
        assertEquals(server.baseUrl() + "/pages/review/5001.html", shadowOf(page).getLastLoadedUrl());
        // Finishes the load by hand so the snapshot is taken and shared.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());

        Platform shared = ShareSDK.shares.get(0);
        assertEquals("Wechat", shared.getName());
        assertEquals("节奏紧凑，最后二十分钟很燃[good]", shared.getShareParams().text);
        // The shared image is a file that exists on disk.
        assertTrue(new File(shared.getShareParams().imagePath).exists());
        // The share report reaches the store asynchronously, so the test waits before reading it.
        Await.until(() -> !server.store.findAll("browse_reports", "action_key", "share").isEmpty());
        JsonObject report = server.store.findAll("browse_reports", "action_key", "share").get(0);
        assertEquals("30000072", report.get("sp").getAsString());
        assertEquals("weixin", report.get("destination").getAsString());
        assertEquals("0", report.get("type_review").getAsString());
    }

    /**
     * Registers a package named com.tencent.mm with the package manager shadow, so the app finds
     * WeChat installed.
     */
    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }
}
