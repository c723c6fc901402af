/*
 * Robolectric test that follows film 101 from its page to its poster list and then to one poster's
 * detail, against the local API server. setUp seeds one review of that film with a single large
 * picture. The test waits for each screen's card to appear and clicks it. It then reads the
 * captured start intent and builds the next activity from it by hand. At the end it checks the
 * requests the server received.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.page.MoviePageTest;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.movie.page.view.PageWordPicCard;
import com.weibo.app.movie.moviepost.MoviePostListActivity;
import com.weibo.app.movie.moviepost.card.MoviePostListCard;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalApiServer;

/** The film page's poster card: the film's posters, their list, one poster's detail. */
@RunWith(RobolectricTestRunner.class)
public class PosterCardTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        // The only seeded review: film 101, id 900, one entry in large_pics. The count shown on
        // the film page, the id sent to /feed/show and the picture path checked at the end all
        // refer to this entry.
        server.store.list("reviews").add(JsonParser.parseString("{\"id\":\"900\",\"mid\":\"m900\",\"film_id\":\"101\","
                + "\"dialogue\":1,\"text\":\"台词\",\"title\":\"\",\"badge\":\"\",\"created_at\":1765900000,"
                + "\"user\":{\"id\":1002,\"name\":\"看电影的猫\"},\"attitudes_count\":0,\"comments_count\":0,"
                + "\"large_pics\":[\"/img/l1.png\"]}").getAsJsonObject());
    }

    /**
     * Depth-first search that checks a view before its children, and the children in index order.
     * It returns the first match, with subclasses counting through isInstance, or null when the
     * tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The decor view, so searches cover the whole window rather than only the content layout.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void filmPageShowsItsPosterCount_theCardOpensTheList_aPosterOpensItsDetail() {
        final MovieRankPageActivity film = MoviePageTest.open("101");
        PostTests.untilWithClock(() -> find(root(film), PageWordPicCard.class) != null);
        PageWordPicCard card = find(root(film), PageWordPicCard.class);
        assertEquals("1张海报", ((TextView) card.findViewById(R.id.card_specialtopics_posterCount)).getText().toString());

        // Robolectric records the start instead of launching it, so the intent is read back and
        // the list activity is built from it below.
        card.getChildAt(0).performClick();
        Intent list = shadowOf(film).getNextStartedActivity();
        assertEquals(MoviePostListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("101", list.getStringExtra("extra_film_id"));

        final MoviePostListActivity posters = Robolectric.buildActivity(MoviePostListActivity.class, list).setup().get();
        PostTests.untilWithClock(() -> find(root(posters), MoviePostListCard.class) != null);
        find(root(posters), MoviePostListCard.class).getChildAt(0).performClick();
        Intent detail = shadowOf(posters).getNextStartedActivity();
        assertEquals(MovieReviewDetailActivity.class.getName(), detail.getComponent().getClassName());

        final MovieReviewDetailActivity shown = Robolectric.buildActivity(MovieReviewDetailActivity.class, detail).setup().get();
        // The detail reply rebinds the card, then the comments are asked for.
        PostTests.untilWithClock(() -> server.receivedAt("/feed/comment").size() == 1);
        PageWordPicCard poster = find(root(shown), PageWordPicCard.class);
        assertEquals("900", server.receivedAt("/feed/show").get(0).param("id"));
        assertEquals(View.VISIBLE, poster.findViewById(R.id.card_weibo_action).getVisibility());
        // Only the path's ending is compared, so the check holds whether or not a host is put in
        // front of the stored path.
        assertTrue(poster.item.large_pics.get(0).endsWith("/img/l1.png"));
    }
}
