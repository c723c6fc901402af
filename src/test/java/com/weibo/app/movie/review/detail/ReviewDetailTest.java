/*
 * Opens the review detail activity against the local API server in two ways, with the review
 * passed in extras and with a scheme link, and checks what its fragment loads and sends.
 * comments() waits for the feed to load and then for the comment adapter to hold a given count.
 * send() types into the activity's comment box and presses send. The first test walks through
 * follow state, a comment, a reply and the length limit; the second checks the long-review layout
 * and that a comment changes the comment count but not the likes.
 */
package com.weibo.app.movie.review.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weibo.app.movie.R;
import com.weibo.app.movie.lists.MovieListViewerTest;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.review.ReviewTests;
import com.weibo.app.movie.weibo.card.LongWeiboDetailCard;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The review detail screen, its comments, replies, follow state; by extras and by scheme. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDetailTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    private static Callable<Boolean> comments(final ReviewDetailFragment fragment, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // feed is null until the review has loaded, and checking it first keeps the wait
                // from passing on an empty list before the load.
                return fragment.feed != null && fragment.commentAdapter.getItems().size() == count;
            }
        };
    }

    private void send(MovieReviewDetailActivity activity, String text) {
        activity.editBlogView.setText(text);
        activity.findViewById(R.id.btn_emit_comment).performClick();
    }

    @Test
    public void detailShowsCommentsAndFollowState_sendsCommentsAndReplies() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieReviewDetailActivity.class);
        intent.putExtra("review_bean", new Gson().fromJson(server.store.find("reviews", "id", "5001"), WeiboReviewFeed.class));
        intent.putExtra("page_id", 200002);
        // The extras carry the full review and page id 200002, the same extras a card tap passes.
        final MovieReviewDetailActivity activity = Robolectric.buildActivity(MovieReviewDetailActivity.class, intent).setup().get();
        final ReviewDetailFragment fragment = activity.detailFragment;
        Await.until(comments(fragment, 2));
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.followStatus == 1; // the author follows the reader, not back
            }
        });

        // Tapping follow turns status 1 into 3, and the button then shows the mutual-follow label.
        activity.findViewById(R.id.follow_author_icon).performClick();
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return activity.followStatus == 3;
            }
        });
        assertEquals("互相关注", ((TextView) activity.findViewById(R.id.follow_author_icon)).getText().toString());

        activity.findViewById(R.id.to_comment).performClick();
        send(activity, "同意");
        // The new comment is listed first, and the count goes from 2 to 3 on the short card and in
        // the server store.
        Await.until(comments(fragment, 3));
        assertEquals("同意", fragment.commentAdapter.getItems().get(0).text);
        assertEquals("3", ((TextView) fragment.getShortCard().findViewById(R.id.card_now_play_comment)).getText().toString());
        assertEquals(3, server.store.find("reviews", "id", "5001").get("comments_count").getAsInt());

        int headers = fragment.listView.getHeaderViewsCount();
        // List positions count header views first, so headers + 1 is the second comment. Tapping
        // it turns the next send into a reply, with a hint naming that commenter.
        fragment.listView.performItemClick(new View(activity), headers + 1, headers + 1); // the reply to 7002
        assertEquals("回复 影迷小王：", activity.editBlogView.getHint().toString());
        send(activity, "+1");
        Await.until(comments(fragment, 4));
        // The reply is the second /action/comment request and carries cid 7002, the id of the
        // tapped comment.
        assertEquals("7002", server.receivedAt("/action/comment").get(1).param("cid"));

        activity.findViewById(R.id.to_comment).performClick();
        // 141 copies of one character leave 140 − 141 = −1 on the counter, and the send button is
        // disabled while the text is over the limit.
        activity.editBlogView.setText(new String(new char[141]).replace('\0', '好'));
        assertEquals("-1", ((TextView) activity.findViewById(R.id.tv_news_input_count)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_emit_comment).isEnabled());
    }

    @Test
    public void schemeLinkOpensTheLongReview_andACommentLeavesItsLikesAlone() {
        // With no extras, the activity reads the review's mid and the long type from the link and
        // fetches the review itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("movieapp://review_detail?mid=m5004&type=long"));
        final MovieReviewDetailActivity activity = Robolectric.buildActivity(MovieReviewDetailActivity.class, intent).setup().get();
        final ReviewDetailFragment fragment = activity.detailFragment;
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.getLongCard() != null && server.receivedAt("/feed/comment").size() == 1;
            }
        });
        assertTrue(fragment.getLongCard() instanceof LongWeiboDetailCard);
        // The long type makes /feed/show ask with long_show=1, which yields the long detail card
        // with its title.
        assertEquals("1", server.receivedAt("/feed/show").get(0).param("long_show"));
        assertEquals("归途与远方", ((TextView) fragment.getLongCard().findViewById(R.id.tv_feed_title)).getText().toString());
        // the review's 600x300 picture keeps its shape in the width between the margins
        ViewGroup blocks = (ViewGroup) MovieListViewerTest.withText(fragment.getLongCard(), "第一段：出发。").getParent();
        // Child 1 of the paragraph's parent is the block after the first paragraph, the picture;
        // its height is half its width, matching 600x300.
        ViewGroup.LayoutParams picture = blocks.getChildAt(1).getLayoutParams();
        assertEquals(picture.width / 2, picture.height);

        activity.findViewById(R.id.to_comment).performClick();
        send(activity, "写得好");
        Await.until(comments(fragment, 1));
        // After one comment the praise text still shows 8 likes, while the comment count reads 1.
        assertEquals("8人赞过", ((TextView) fragment.getLongCard().findViewById(R.id.tv_praise_count)).getText().toString());
        assertEquals("1", ((TextView) fragment.getLongCard().findViewById(R.id.card_now_play_comment)).getText().toString());
    }
}
