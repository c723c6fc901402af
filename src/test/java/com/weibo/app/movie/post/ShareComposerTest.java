package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.share.ShareMovieReivewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The share composer: share a page, repost a review, send feedback (issue 10, job 3). */
@RunWith(RobolectricTestRunner.class)
public class ShareComposerTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
        PostTests.signedIn();
    }

    private ShareMovieReivewActivity open(String type, String mid, String prompt, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMovieReivewActivity.class)
                .putExtra("sharetype", type).putExtra("mid", mid).putExtra("prompttext", prompt).putExtra("prompturl", url);
        return Robolectric.buildActivity(ShareMovieReivewActivity.class, intent).setup().get();
    }

    @Test
    public void moviePageIsSharedToWeiboWithItsUrlAndCountsFrom130() {
        final ShareMovieReivewActivity activity = open("SHARE_PAGE", "101", "", " http://m.example/p/101");
        EditBlogView edit = (EditBlogView) activity.findViewById(R.id.share_editview);
        edit.setText(new String(new char[245]).replace('\0', 'a'));
        TextView counter = (TextView) activity.findViewById(R.id.share_words_count);
        // 245 letters count 122.5 -> 123 units; with a URL 130 - 123 = 7 are left, so it shows
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("7", counter.getText().toString());
        edit.setText("推荐这部片");
        activity.findViewById(R.id.share_send).performClick();

        Await.until(() -> activity.isFinishing());
        JsonObject share = server.store.list("weibo_shares").get(0);
        assertEquals("推荐这部片 http://m.example/p/101", share.get("text").getAsString());
        assertEquals("page", share.get("source").getAsString());
    }

    @Test
    public void reviewIsRepostedAndFeedbackIsSent() {
        final ShareMovieReivewActivity repost = open("SHARE_REVIEW", "m5002", "好评", "");
        repost.findViewById(R.id.share_send).performClick();
        Await.until(() -> repost.isFinishing());
        assertEquals("m5002", server.store.list("reposts").get(0).get("mid").getAsString());

        final ShareMovieReivewActivity feedback = open("SETTING_FEEDBACK", "", "@示例账号 #意见反馈#", "");
        feedback.findViewById(R.id.share_send).performClick();
        Await.until(() -> !server.store.list("feedback").isEmpty());
        assertTrue(server.store.list("feedback").get(0).get("text").getAsString().startsWith("@示例账号 #意见反馈# 版本: "));
    }
}
