/*
 * Signs user 1001 in on the local API server and opens MovieSeeListActivity from intent extras for
 * user 1002's have-seen list. It then waits for the pull-to-refresh list to fill and checks the
 * screen title and the first film row.
 */
package com.weibo.app.movie.lists.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.profile.MovieSeeListActivity;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** Someone's have-seen list (/profile/haveseen): the films they marked seen, as the "see all" row opens it. */
@RunWith(RobolectricTestRunner.class)
public class MovieSeeListTest {
    @Before
    public void setUp() {
        // Runs before each test, so every request carries user 1001's sign-in and not that of the
        // list's owner, 1002.
        LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void someonesHaveSeenListShowsTheirSeenFilms() {
        Intent intent = new Intent().putExtra("id", "1002").putExtra("type", "HAVESEEN");
        MovieSeeListActivity activity = Robolectric.buildActivity(MovieSeeListActivity.class, intent).setup().get();
        // The rows live in the inner ListView that the pull-to-refresh wrapper holds, so the
        // adapter is read from getRefreshableView and not from the wrapper.
        final ListView list = (ListView) ((PullToRefreshListView) activity.findViewById(R.id.fragment_listview)).getRefreshableView();
        // a header, a footer and the pull-up footer around the films
        Await.until(() -> list.getAdapter().getCount() > 3);
        assertEquals("看过", ((TextView) activity.findViewById(R.id.see_title_tv)).getText().toString());
        // Position 0 of the adapter is the header, so the first film sits at position 1.
        MovieRankFeed first = (MovieRankFeed) list.getAdapter().getItem(1);
        assertEquals("101", first.film_id);
    }
}
