/*
 * Opens MovieListRecommendAllActivity for user 1001 and reads rows from the ListView inside its
 * PullToRefreshListView; the type extra chooses between created lists and followed lists. open()
 * waits until the adapter holds more than its header and footer views, so at least one data row
 * has arrived. firstRow() then takes the item just past the headers. Each test seeds the server's
 * store before opening, because the activity requests its data during setup.
 */
package com.weibo.app.movie.lists;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.model.MovieListItemInfo;
import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** All lists of a kind: a user's created lists and the lists they follow, from the server's state. */
@RunWith(RobolectricTestRunner.class)
public class MovieListsOfAKindTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    private ListView open(String type) {
        Intent intent = new Intent().putExtra("type", type).putExtra("title", "影单").putExtra("uid", "1001");
        MovieListRecommendAllActivity all = Robolectric.buildActivity(MovieListRecommendAllActivity.class, intent).setup().get();
        final ListView list = (ListView) ((PullToRefreshListView) all.findViewById(R.id.movielist_recommend_list))
                .getRefreshableView();
        // The adapter count includes headers and footers; with one of each, the count must reach 3
        // before any data row exists.
        Await.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    private MovieListItemInfo firstRow(String type) {
        ListView list = open(type);
        // Headers come first in the adapter, so position getHeaderViewsCount() is the first data
        // row.
        return (MovieListItemInfo) list.getAdapter().getItem(list.getHeaderViewsCount());
    }

    @Test
    public void myOneCreatedListShowsItsRow() {
        // deepCopy keeps the seeded list's other fields; the new id, owner and name turn the copy
        // into a second list, 5002, owned by 1001.
        JsonObject mine = server.store.list("pagelists").get(0).deepCopy();
        mine.addProperty("pagelist_id", "5002");
        mine.addProperty("uid", "1001");
        mine.addProperty("name", "周末片单");
        server.store.list("pagelists").add(mine);
        final ListView list = open("create_movielist");
        Await.until(() -> {
            View name = MovieListViewerTest.withText(list, "周末片单");
            // isShown requires the row to be visible on screen, not merely present in the view
            // tree.
            return name != null && name.isShown();
        });
    }

    @Test
    public void aFollowedListShowsAmongTheFollowedLists() {
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", "1001");
        follow.addProperty("pagelist_id", "5001");
        server.store.list("pagelist_follows").add(follow);
        MovieListItemInfo row = firstRow("follow_movielist");
        assertEquals("太空题材必看", row.name);
        // The single follow seeded above is expected to give a follow_count of exactly 1.
        assertEquals(1, row.follow_count);
    }
}
