/*
 * Tests for the third page of the films tab, reached by hosting MovieRankFragment in a bare
 * BaseActivity and moving its ViewPager to index 2. setUp resets the server's data, signs in,
 * takes the RecommendFragment from the pager's adapter and waits until its discuss and header
 * views exist. The tests then read rows from the page's list: the recommendations title and a
 * list's poster strip, scrolling to the last row, and the hot-discussed row, whose click starts
 * MovieListSquareRankActivity with a "hot_discuss" type. That rank screen is then built from the
 * started intent and checked for its five films.
 */
package com.weibo.app.movie.movielist.square;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.lists.MovieListViewerTest;
import com.weibo.app.movie.movie.MovieRankFragment;
import com.weibo.app.movie.movielist.square.adapter.RankListAdapter;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** The films tab's third page: recommended lists with a poster strip each, below the two rank rows. */
@RunWith(RobolectricTestRunner.class)
public class RecommendListsTest {
    private BaseActivity activity;
    private RecommendFragment page;

    @Before
    public void setUp() {
        // The reset gives every test the same server data before signing in.
        LocalApiServer.pointApp().reset();
        LocalApiServer.signIn("1001");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MovieRankFragment tab = new MovieRankFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // Runs the commit now, so tab.getView() on the next line is not null.
        activity.getSupportFragmentManager().executePendingTransactions();
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.movie_screening_viewpager);
        pager.setCurrentItem(2);
        // Asks the pager's adapter for the fragment at index 2; the cast fails if that page is not
        // a RecommendFragment.
        page = (RecommendFragment) pager.getAdapter().instantiateItem(pager, 2);
        // Both views exist only once the page's data has arrived, and the tests read them
        // directly.
        Await.until(() -> page.discussView != null && page.headerView != null);
    }

    @Test
    public void eachRecommendedListShowsItsFilmsInAPosterStrip() {
        // The title carries the number of recommended lists in brackets, here 1.
        assertEquals("影单推荐(1)", ((TextView) page.headerView.findViewById(R.id.cinema_title)).getText().toString());
        // The first position after the header views is the first recommended list.
        View row = page.listView.getAdapter().getView(page.listView.getHeaderViewsCount(), null, page.listView);
        assertEquals("太空题材必看", ((TextView) row.findViewById(R.id.movie_list_name)).getText().toString());
        final RecyclerView strip = (RecyclerView) row.findViewById(R.id.movie_rank_scroll_list);
        Await.until(() -> {
            // Measuring and laying out the strip on every poll is what makes the RecyclerView
            // create its children; otherwise getChildCount stays 0.
            strip.measure(0, 0);
            strip.layout(0, 0, 480, 500);
            // Exactly one poster is expected, and it must carry the film's title.
            View poster = strip.getChildCount() == 1 ? strip.getChildAt(0).findViewById(R.id.list_poster_title) : null;
            return poster != null && "星际归途".equals(((TextView) poster).getText().toString());
        });
    }

    @Test
    public void theExpectRowShowsItsFilmsInItsStripAndTheListRowShows() {
        final ListView list = page.listView;
        Await.until(() -> {
            View films = MovieListViewerTest.withText(list, "深海来信");
            return films != null && films.isShown() && MovieListViewerTest.withText(list, "山那边的家") != null;
        });
        // scrolled to the end: the last list's row shows once its footer comes into view
        Await.until(() -> {
            // Scrolls a further 100 px per poll until the last position is visible and the list
            // row is shown.
            list.scrollListBy(100);
            View row = MovieListViewerTest.withText(list, "太空题材必看");
            return row != null && row.isShown() && list.getLastVisiblePosition() == list.getCount() - 1;
        });
    }

    @Test
    public void theHotDiscussedRowOpensItsRankScreen() {
        ListView list = page.listView;
        // The rows above the lists: hot-discussed, most-expected, then the title.
        View hot = list.getAdapter().getView(list.getHeaderViewsCount() - 3, null, list);
        assertEquals("热议电影榜", ((TextView) hot.findViewById(R.id.title)).getText().toString());
        hot.performClick();
        // The click starts a new activity, recorded by the shadow rather than run.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("hot_discuss", next.getStringExtra("type"));

        MovieListSquareRankActivity rank = Robolectric.buildActivity(MovieListSquareRankActivity.class, next).setup().get();
        assertEquals("热议电影榜", ((TextView) rank.findViewById(R.id.movielist_name)).getText().toString());
        ListView ranks = (ListView) ((PullToRefreshListView) rank.findViewById(R.id.rank_pull_refresh_list)).getRefreshableView();
        // The rank list also wraps its adapter for headers, so it is unwrapped to reach the
        // RankListAdapter.
        final RankListAdapter films = (RankListAdapter) ((HeaderViewListAdapter) ranks.getAdapter()).getWrappedAdapter();
        // Five films are expected from the server data.
        Await.until(() -> films.getItems().size() == 5);
        assertEquals("101", films.getItems().get(0).film_id); // most reviews first
    }
}
