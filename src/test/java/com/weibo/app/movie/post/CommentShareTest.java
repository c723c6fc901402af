package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.weibo.app.movie.R;
import com.weibo.app.movie.sendcomment.CommentShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** Sharing a just-sent review (issue 10, job 2). */
@RunWith(RobolectricTestRunner.class)
public class CommentShareTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
        PostTests.signedIn();
        ShareSDK.shares.clear();
    }

    @Test
    public void snapshotOfTheReviewPageIsSharedToWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        String url = server.baseUrl() + "/pages/review/5002.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentShareActivity.class)
                .putExtra("extra_id", "5002").putExtra("extra_url", url).putExtra("extra_longreview", false);
        CommentShareActivity activity = Robolectric.buildActivity(CommentShareActivity.class, intent).setup().get();

        ViewGroup shade = (ViewGroup) activity.findViewById(R.id.commentshare_shade);
        WebView page = (WebView) shade.getChildAt(shade.getChildCount() - 1);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        activity.findViewById(R.id.commentshare_weibo).performClick();

        Await.until(() -> !ShareSDK.shares.isEmpty());
        Platform shared = ShareSDK.shares.get(0);
        assertEquals("Wechat", shared.getName());
        assertEquals("画面很美，故事一般。", shared.getShareParams().text);
        assertEquals("short_review", server.receivedAt("/share/shareinfo").get(0).param("share_type"));
    }
}
