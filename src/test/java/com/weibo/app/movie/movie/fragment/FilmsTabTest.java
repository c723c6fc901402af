/*
 * Hosts MovieRankFragment in a BaseActivity with user 1001 signed in and reaches its ViewPager
 * pages through page. The tests press the want button on rank cards and follow the change on the
 * card's MovieRankFeed, in the server's store and, for now showing, through a fresh /rank/hot
 * request after the tab is pressed again. The coming-soon test also checks which tab button is
 * checked and the release date text. film looks up a feed by film id in a page's adapter.
 */
package com.weibo.app.movie.movie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.weibo.app.movie.base.ui.BaseActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.MovieRankFragment;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** The films tab: its pages, the now-showing and coming-soon lists, want-to-see. */
@RunWith(RobolectricTestRunner.class)
public class FilmsTabTest {
    private LocalApiServer server;
    private MovieRankFragment tab;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        tab = new MovieRankFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // Runs the add at once, so tab.getView() is not null when the tests read it.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    private BaseRankFragment page(int index) {
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.movie_screening_viewpager);
        // instantiateItem on the pager's adapter gives the page fragment at that index: 0 is now
        // showing and 1 is coming soon, as the tests use them.
        return (BaseRankFragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /**
     * Linear search over the page adapter's items; it returns null when no feed has the id, so a
     * caller reading a field of the result would throw.
     */
    private static MovieRankFeed film(BaseRankFragment page, String id) {
        for (MovieRankFeed feed : page.adapter.getItems()) {
            if (feed.film_id.equals(id)) {
                return feed;
            }
        }
        return null;
    }

    @Test
    public void nowShowingWantToSeeIsStoredAndShownAfterTappingTheTab() {
        final BaseRankFragment hot = page(0);
        // The page's adapter is null until the page sets it up, so the wait checks for that before
        // reading its items.
        Await.until(() -> hot.adapter != null && hot.adapter.getItems().size() == 3);
        // So far only one request has been made, for page 1.
        assertEquals(1, server.receivedAt("/rank/hot").size());
        assertEquals("1", server.receivedAt("/rank/hot").get(0).param("page"));

        int index = hot.adapter.getItems().indexOf(film(hot, "102"));
        // Builds a card for that item to press its want button; the test then reads the result
        // from the same MovieRankFeed object the adapter holds.
        View card = hot.adapter.getView(index, null, hot.rankList);
        card.findViewById(R.id.sub_btn).performClick();
        Await.until(() -> film(hot, "102").is_wanttosee == 1);
        assertEquals(981, film(hot, "102").wanttosee);
        // Both the count on the feed and a want-to-see row in the server store reflect the click.
        assertNotNull(server.store.find("wanttosee", "film_id", "102"));

        // Pressing the now-showing tab while already on it sends a second /rank/hot request, again
        // for page 1.
        tab.getView().findViewById(R.id.act_movie_tab_nowshowing).performClick();
        Await.until(() -> server.receivedAt("/rank/hot").size() == 2);
        assertEquals("1", server.receivedAt("/rank/hot").get(1).param("page"));
        // After the reload the film still has 981 wants and is_wanttosee 1, so the mark now comes
        // from the server's reply.
        Await.until(() -> film(hot, "102").wanttosee == 981 && film(hot, "102").is_wanttosee == 1);
    }

    @Test
    public void comingSoonShowsDatesAndWantCountsAndTogglesBack() {
        tab.getView().findViewById(R.id.act_movie_tab_rank).performClick();
        // After the click, only the rank button is checked and the other two are not.
        for (int id : new int[] {R.id.act_movie_tab_nowshowing, R.id.act_movie_tab_rank, R.id.act_movie_tab_coming_movies}) {
            assertEquals(id == R.id.act_movie_tab_rank, ((CompoundButton) tab.getView().findViewById(id)).isChecked());
        }
        // The rank tab button shows pager page 1, the coming-soon list with its 2 films.
        final BaseRankFragment coming = page(1);
        Await.until(() -> coming.adapter != null && coming.adapter.getItems().size() == 2);
        MovieRankFeed feed = film(coming, "104");
        View card = coming.adapter.getView(coming.adapter.getItems().indexOf(feed), null, coming.rankList);
        assertEquals("2027-02-14上映", ((TextView) card.findViewById(R.id.sub_release_date)).getText().toString());

        // The first click adds a want, taking the count from 4100 to 4101; the second click on the
        // same card removes it, giving 4100 and is_wanttosee 0.
        card.findViewById(R.id.sub_btn).performClick();
        Await.until(() -> feed.wanttosee == 4101);
        card.findViewById(R.id.sub_btn).performClick();
        Await.until(() -> feed.wanttosee == 4100 && feed.is_wanttosee == 0);
        // The store has no want row left for film 104, and the film's own wanttosee column is back
        // at 4100.
        assertEquals(0, server.store.findAll("wanttosee", "film_id", "104").size());
        assertEquals(4100, server.store.find("films", "film_id", "104").get("wanttosee").getAsInt());
    }
}
