/*
 * Tests for a film's list of dialogue posters. setUp adds eleven stored posters for film 101, and
 * open() starts MoviePostListActivity with that film id. The first test pages in the eleventh
 * poster from the list footer, likes the first poster and checks the label and the server's stored
 * like, then taps the entry that starts MoviePostActivity. The second builds the footer while the
 * mobile network is off, restores it and taps the footer to load the next posters.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weibo.app.movie.R;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.moviepost.MoviePostListActivity;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalApiServer;

/** A film's dialogue posters. */
@RunWith(RobolectricTestRunner.class)
public class MoviePostListTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        // Adds posters with ids 800 to 810 and mids m800 to m810, all for film 101, each with zero
        // likes and one large picture.
        for (int i = 0; i < 11; i++) {
            server.store.list("reviews").add(JsonParser.parseString("{\"id\":\"" + (800 + i) + "\",\"mid\":\"m" + (800 + i)
                    + "\",\"film_id\":\"101\",\"dialogue\":1,\"text\":\"台词\",\"title\":\"\",\"created_at\":1765900000,"
                    + "\"user\":{\"id\":1002,\"name\":\"看电影的猫\"},\"attitudes_count\":0,\"comments_count\":0,"
                    + "\"large_pics\":[\"/img/l1.png\"]}").getAsJsonObject());
        }
    }

    /** Opens the list with the intent the film page's poster card (PageWordPicCard) sends. */
    private MoviePostListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviePostListActivity.class);
        intent.putExtra("extra_film_id", "101");
        return Robolectric.buildActivity(MoviePostListActivity.class, intent).setup().get();
    }

    @Test
    public void postersPageFromTheServer_aLikeIsStoredAndShown_theEntryMakesANewOne() {
        final MoviePostListActivity activity = open();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.rl_dialogue_list)).getRefreshableView();
        final ListAdapter posters = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Eleven rows but no item at index 10: ten posters load and the eleventh slot holds no
        // poster yet.
        PostTests.untilWithClock(() -> posters.getCount() == 11);
        assertEquals(null, posters.getItem(10));

        // Scrolling to the footer asks for the posters after the last one.
        list.setSelection(10);
        PostTests.untilWithClock(() -> posters.getItem(10) != null);
        // m810 is the last of the eleven added posters.
        assertEquals("m810", ((WeiboReviewFeed) posters.getItem(10)).mid);

        list.setSelection(0);
        // Waits until the first row is laid out, since the like view is found through it.
        PostTests.untilWithClock(() -> list.getChildCount() > 0 && list.getFirstVisiblePosition() == 0);
        // The like label is the second child of the first child inside the card's cover.
        final TextView like = (TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(0).findViewById(R.id.card_cover))
                .getChildAt(0)).getChildAt(1);
        assertEquals("赞", like.getText().toString());
        like.performClick();
        // After the tap the label changes from "赞" to the count "1".
        PostTests.untilWithClock(() -> "1".equals(like.getText().toString()));
        JsonObject poster = server.store.find("reviews", "mid", "m800");
        assertEquals(1, poster.get("attitudes_count").getAsInt());
        // The like is also recorded in the server's review_likes store.
        assertNotNull(server.store.find("review_likes", "mid", "m800"));

        activity.findViewById(R.id.rl_post_enter).performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoviePostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("101", post.getStringExtra("film_id"));
        // The entry starts the poster screen with the film id but no image extra.
        assertTrue(!post.hasExtra("image"));
    }

    @Test
    public void theFooterReachedOfflineLoadsTheNextPostersOnceOnlineAgain() {
        MoviePostListActivity activity = open();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.rl_dialogue_list)).getRefreshableView();
        final ListAdapter posters = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        PostTests.untilWithClock(() -> posters.getCount() == 11);

        ConnectivityManager net = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = net.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // With the mobile network info set to null, the footer is built while the app sees no
        // network.
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        View footer = posters.getView(10, null, list);
        // The network is restored before the tap, so the retry can reach the server.
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        footer.performClick();
        PostTests.untilWithClock(() -> posters.getItem(10) != null);
        assertEquals("m810", ((WeiboReviewFeed) posters.getItem(10)).mid);
    }
}
