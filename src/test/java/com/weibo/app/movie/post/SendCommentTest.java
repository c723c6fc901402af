/*
 * Robolectric tests of the review composer against a fresh local API server per test, signed in as
 * user 1001. They cover the score restored from an earlier rating, and the sent review being
 * stored and opening its share screen. They also reach the composer from the film page's bottom
 * bar and attach a still picked in the photo picker. The last two check that send stays enabled
 * after the title is cleared, and that whitespace-only text is refused with a toast and no
 * request.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.gridview.pulltorefresh.PullToRefreshGridView;
import com.weibo.app.movie.lists.MovieListViewerTest;
import com.weibo.app.movie.movie.page.MoviePageTest;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.selectPhotos.imageloader.SelectPhotosActivity;
import com.weibo.app.movie.sendcomment.CommentShareActivity;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowToast;

import localserver.Await;
import localserver.LocalApiServer;

/** Writing a review, from the film page too. */
@RunWith(RobolectricTestRunner.class)
public class SendCommentTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    /**
     * Opens the composer for film 101 with its id and name; setup() runs it through create, start
     * and resume so its views can be read at once.
     */
    private SendCommentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendCommentActivity.class);
        intent.putExtra("film_id", "101");
        intent.putExtra("film_name", "星际归途");
        return Robolectric.buildActivity(SendCommentActivity.class, intent).setup().get();
    }

    @Test
    public void earlierScoreThenSentReviewIsStoredAndOpensItsShare() {
        final SendCommentActivity activity = open();
        final RatingBar rating = (RatingBar) activity.findViewById(R.id.sendcomment_ratingbar);
        // user 1001 gave film 101 a 6 before (reviews.json): three stars
        Await.until(() -> rating.getRating() == 3.0f);

        ((EditBlogView) activity.findViewById(R.id.sendcomment_edit_comment)).setText("好看[哈哈]");
        // The send button is the title bar's leftText view; the other tests press the same view.
        Button send = (Button) activity.findViewById(R.id.sendcomment_titlebar).findViewById(R.id.leftText);
        assertTrue(send.isEnabled());
        send.performClick();

        // The composer finishing marks the send as done, so the stored review is read only after
        // this wait.
        PostTests.untilWithClock(() -> activity.isFinishing());
        JsonObject review = server.store.list("reviews").get(0);
        assertEquals("好看[哈哈]", review.get("text").getAsString());
        // The three stars restored above go back as the stored score 6, the same value the user
        // gave before.
        assertEquals("6", review.get("score").getAsString());
        assertEquals("1001", review.getAsJsonObject("user").get("id").getAsString());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(review.get("id").getAsString(), share.getStringExtra("extra_id"));
    }

    @Test
    public void reviewFromTheFilmPageButtonIsSentWithAStillPickedFromTheFilmsStills() {
        // a finger on the screen: the phone is in touch mode
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        final MovieRankPageActivity page = MoviePageTest.open("101");
        final View bar = page.findViewById(R.id.movie_page_bottom_items);
        Await.until(() -> MovieListViewerTest.withText(bar, "写影评") != null);
        // the bar shows once the page is scrolled past its header
        ((android.widget.ListView) ((com.weibo.app.movie.pulltorefresh.PullToRefreshListView) page.findViewById(R.id.movie_page_pull_refresh_listview))
                .getRefreshableView()).scrollListBy(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tap goes to the label's parent, the bar item that holds it, not to the label itself.
        MovieListViewerTest.tap((View) MovieListViewerTest.withText(bar, "写影评").getParent());
        Intent link = shadowOf(page).getNextStartedActivity();
        // The controller is kept because the picker's result comes back later through newIntent on
        // this same activity.
        ActivityController<SendCommentActivity> writing = Robolectric.buildActivity(SendCommentActivity.class, link).setup();
        final SendCommentActivity activity = writing.get();
        assertEquals("星际归途", ((TextView) activity.findViewById(R.id.middleTitle)).getText().toString());

        activity.findViewById(R.id.sendcomment_photo_add).performClick();
        SelectPhotosActivity picker = Robolectric.buildActivity(SelectPhotosActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The network tab lists the film's stills from the server; the grid fills asynchronously,
        // hence the wait below.
        picker.findViewById(R.id.rdbtn_tab_network).performClick();
        final GridView stills = (GridView) ((PullToRefreshGridView) picker.findViewById(R.id.moviepost_gridview)).getRefreshableView();
        PostTests.untilWithClock(() -> stills.getAdapter() != null && stills.getAdapter().getCount() > 0);
        // getView builds a row for position 0 outside the grid, and its mask is clicked to select
        // that still.
        stills.getAdapter().getView(0, null, stills).findViewById(R.id.iv_photo_mask).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        // The picker's confirm starts the composer again; delivering that intent through newIntent
        // hands the chosen still to the open composer.
        writing.newIntent(shadowOf(picker).getNextStartedActivity());

        ((EditBlogView) activity.findViewById(R.id.sendcomment_edit_comment)).setText("剧照很美");
        activity.findViewById(R.id.sendcomment_titlebar).findViewById(R.id.leftText).performClick();
        PostTests.untilWithClock(() -> activity.isFinishing());
        String still = server.baseUrl() + "/img/s101a.png";
        assertEquals(still, server.receivedAt("/review/add").get(0).param("pics[]"));
        assertEquals(still, server.store.list("reviews").get(0).getAsJsonArray("large_pics").get(0).getAsString());

        // the film page shows the new review as a picture card: its row holds the picture
        final View reviews = MoviePageTest.open("101").findViewById(android.R.id.content);
        Await.until(() -> MovieListViewerTest.withText(reviews, "剧照很美") != null);
        View card = MovieListViewerTest.withText(reviews, "剧照很美");
        // Walks up from the text to the first ancestor holding a picture view, which is the new
        // review's card row.
        while (card.findViewById(R.id.card_pic_weibo_pic) == null) {
            card = (View) card.getParent();
        }
        // Another review's text is absent from that row, so the walk stopped at the new review's
        // own card and not at a container of several cards.
        assertEquals(null, MovieListViewerTest.withText(card, "画面很美，故事一般。"));
        final ImageView picture = (ImageView) card.findViewById(R.id.card_pic_weibo_pic);
        Await.until(() -> LocalApiServer.showsStill(picture));
    }

    @Test
    public void clearingTheTitleKeepsSendEnabledForTheReviewText() {
        SendCommentActivity activity = open();
        ((RatingBar) activity.findViewById(R.id.sendcomment_ratingbar)).setRating(4f);
        ((EditBlogView) activity.findViewById(R.id.sendcomment_edit_comment)).setText("好看");
        EditBlogView title = (EditBlogView) activity.findViewById(R.id.sendcomment_edit_title);
        // Typing and then clearing the title runs the title's change handling twice; send must
        // stay enabled because the review text is still set.
        title.setText("标");
        title.setText("");
        Button send = (Button) activity.findViewById(R.id.sendcomment_titlebar).findViewById(R.id.leftText);
        assertTrue(send.isEnabled());
    }

    @Test
    public void blankReviewIsRefusedWithoutARequest() {
        SendCommentActivity activity = open();
        ((RatingBar) activity.findViewById(R.id.sendcomment_ratingbar)).setRating(4f);
        ((EditBlogView) activity.findViewById(R.id.sendcomment_edit_comment)).setText(" \n ");
        // Spaces and a line break alone count as blank: the click gives the toast below and sends
        // nothing to /review/add.
        activity.findViewById(R.id.sendcomment_titlebar).findViewById(R.id.leftText).performClick();

        assertEquals("写点什么吧", ShadowToast.getTextOfLatestToast());
        assertTrue(server.receivedAt("/review/add").isEmpty());
    }
}
