/*
 * Checks the review card views built from the local server's seeded reviews. It covers which card
 * class each review gets, what the views show, which activity each tap starts and with which
 * extras, how a like round-trips to the server and reaches another card of the same review, and
 * how the share popup starts the composer. setUp signs user 1001 in and builds a bare
 * RoboFragmentActivity that hosts every card, so started intents are read from that activity's
 * shadow. The helpers decode a stored review with Gson, then create and bind a card for page
 * 200002.
 */
package com.weibo.app.movie.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerActivity;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.profile.ProfileUserActivity;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.review.card.PicsMoiveReviewCardView;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.share.ShareMovieReivewActivity;
import com.weibo.app.movie.weibo.card.BPicWeiboCard;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;
import com.weibo.app.movie.weibo.card.LongWeiboCard;
import com.weibo.app.movie.weibo.card.MarkableImageView;
import com.weibo.app.movie.weibo.card.NoPicWeiboCard;
import com.weibo.app.movie.weibo.card.PicsWeiboCard;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import localserver.Await;
import localserver.LocalApiServer;
import roboguice.activity.RoboFragmentActivity;

/** The review cards, liking from a card, sharing a card. */
@RunWith(RobolectricTestRunner.class)
public class ReviewCardTest {
    private LocalApiServer server;
    private RoboFragmentActivity activity;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        activity = Robolectric.buildActivity(RoboFragmentActivity.class).setup().get();
    }

    private WeiboReviewFeed feed(String id) {
        // Parses the stored JSON row for the id into the model the cards bind to, so each call
        // returns a fresh object rather than a shared one.
        return new Gson().fromJson(server.store.find("reviews", "id", id), WeiboReviewFeed.class);
    }

    private BaseWeiboCard card(String id) {
        WeiboReviewFeed feed = feed(id);
        // The factory picks the card subclass from the feed, and bind then fills it at position 1.
        // Both calls get the same page id.
        BaseWeiboCard card = BaseWeiboCard.createCard(activity, feed, 200002);
        card.bind(feed, 1, 200002);
        return card;
    }

    /**
     * Clicks the child with the given id and returns the intent the host started, or null if none.
     * getNextStartedActivity consumes that intent, so each call sees only the start caused by its
     * own click.
     */
    private Intent clicked(View card, int id) {
        card.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cardsOfEachKindShowTheReviewAndOpenWhatTheyPointAt() {
        BaseWeiboCard noPic = card("5001");
        BaseWeiboCard bigPic = card("5002");
        BaseWeiboCard pics = card("5003");
        // Reviews 5001 to 5004 each map to a different card class, so this also shows the four
        // seeds cover every class the factory returns here.
        assertTrue(noPic instanceof NoPicWeiboCard && bigPic instanceof BPicWeiboCard
                && pics instanceof PicsWeiboCard && card("5004") instanceof LongWeiboCard);
        assertEquals("看电影的猫", ((TextView) noPic.findViewById(R.id.card_now_play_name)).getText().toString());
        assertTrue(((TextView) noPic.findViewById(R.id.card_pic_weibo_text)).getText().toString().contains("节奏紧凑"));

        noPic.getChildAt(0).performClick(); // the card's content
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieReviewDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole review as a serializable extra, checked here by its
        // id.
        assertEquals("5001", ((WeiboReviewFeed) detail.getSerializableExtra("review_bean")).id);

        Intent viewer = clicked(bigPic, R.id.card_pic_weibo_pic);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("/img/still1.png", viewer.getStringArrayListExtra("fileList").get(0));
        viewer = clicked(pics, R.id.niv_pic2);
        // The second thumbnail opens the viewer at index 1, and entry 1 of fileList is that
        // thumbnail's picture, so index and list line up.
        assertEquals(1, viewer.getIntExtra("index", -1));
        assertEquals("/img/l2.png", viewer.getStringArrayListExtra("fileList").get(1));

        Intent film = clicked(noPic, R.id.armour_template);
        assertEquals(MovieRankPageActivity.class.getName(), film.getComponent().getClassName());
        // The film block passes a rank model whose film_id comes from the review's film. The
        // avatar passes the author's id, which differs from the signed-in 1001.
        assertEquals("101", ((MovieRankFeed) film.getSerializableExtra("rank_bean")).film_id);
        Intent profile = clicked(noPic, R.id.card_now_play_avatar);
        assertEquals(ProfileUserActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getStringExtra("id"));

        // The older BaseWeiboCardView family is built from the same stored review and bound at
        // position 0. It still exposes MarkableImageView thumbnails and opens the detail screen
        // from its comment count.
        BaseWeiboCardView older = BaseWeiboCardView.createCard(activity, feed("5003"), 200002);
        older.bind(feed("5003"), 0, 200002);
        assertTrue(older instanceof PicsMoiveReviewCardView);
        assertTrue(older.findViewById(R.id.niv_pic3) instanceof MarkableImageView);
        assertEquals(MovieReviewDetailActivity.class.getName(),
                clicked(older, R.id.comment_count_view).getComponent().getClassName());
    }

    @Test
    public void likeChangesTheCountAndOtherCardsOfTheReviewFollow() {
        final BaseWeiboCard card = card("5001");
        // A second card for the same review checks that a like on one card updates the other.
        BaseWeiboCard other = card("5001");
        other.notifyCardClicked(); // a card opened before listens for the review's changes
        final TextView like = (TextView) card.findViewById(R.id.card_now_play_like);

        // Liking works as a round trip: the button stays unclickable until the request ends, which
        // is why the wait polls isClickable.
        like.performClick();
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return like.isClickable();
            }
        });
        // The count goes from 12 to 13 on this card, on the other card and in the server store.
        // The second tap below brings it back to 12.
        assertEquals("13", like.getText().toString());
        assertEquals("13", ((TextView) other.findViewById(R.id.card_now_play_like)).getText().toString());
        assertEquals(13, server.store.find("reviews", "id", "5001").get("attitudes_count").getAsInt());

        like.performClick();
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return like.isClickable() && "12".equals(like.getText().toString());
            }
        });
        // After the unlike, the model's liked flag is cleared and the server keeps no like row for
        // user 1001.
        assertTrue(!card.item.liked);
        assertEquals(0, server.store.findAll("review_likes", "uid", "1001").size());
    }

    @Test
    public void sharingToWeiboFromTheMoreButtonOpensTheComposer() {
        BaseWeiboCard card = card("5001");
        card.findViewById(R.id.card_now_play_more).performClick();
        // The more button only opens the popup; sharing starts from the popup's own Weibo entry.
        assertTrue(card.sharePopup.isShowing());

        card.sharePopup.getContentView().findViewById(R.id.tv_share_weibo).performClick();
        final ShadowActivity shadow = shadowOf(activity);
        // The composer starts asynchronously after the popup tap, so the test polls for a started
        // activity before reading it.
        Await.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        Intent composer = shadow.getNextStartedActivity();
        assertEquals(ShareMovieReivewActivity.class.getName(), composer.getComponent().getClassName());
        // The extras carry the review's mid (m plus its id), a prompt built from the author's
        // name, and the author's name with a leading @.
        assertEquals("m5001", composer.getStringExtra("mid"));
        assertEquals("看电影的猫的短评", composer.getStringExtra("prompttext"));
        assertEquals("@看电影的猫", composer.getStringExtra("share_card_name"));
    }
}
