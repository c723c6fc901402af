/*
 * Robolectric tests for the two search screens, run against a local API server signed in as user
 * "1001". Three tests drive SearchActivity: a keyword search that fills the result adapter and the
 * history, and the film-picker mode opened with type_page 11, covering its first load and its
 * filter toggle. The last test drives MovieSearchActivity, where typing sends a delayed request to
 * /search/searchrec and a button switches the results from grid to list. Each test builds its
 * activity, then waits with Await.until on server requests or adapter counts before asserting.
 */
package com.weibo.app.movie.movielist.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.menus.adapter.MovieListAdapter;
import com.weibo.app.movie.movie.menus.ui.MovieSearchActivity;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.Await;
import localserver.LocalApiServer;

/** Film search: keyword search with history and hot keys; the grid/list search screen. */
@RunWith(RobolectricTestRunner.class)
public class FilmSearchTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        // A fresh server per test, so each receivedAt count below covers only this test's
        // requests.
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void keywordSearchFindsFilmsByNameOrPeopleAndKeepsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Waits for exactly one hot-search request, so the screen's opening load is done before
        // the search is typed.
        Await.until(() -> server.receivedAt("/search/hotsearch").size() == 1);

        activity.searchInput.setText("林远");
        // Firing the search action on the input starts the query, as the keyboard's search key
        // would.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> activity.resultAdapter.getCount() > 0);
        List<String> names = new ArrayList<String>();
        for (MovieRankFeed feed : activity.resultAdapter.getItems()) {
            names.add(feed.name);
        }
        // Comparing the list's toString checks both films and their order in one assertion.
        assertEquals("[星际归途, 雾城疑案]", names.toString());
        assertTrue(activity.searchHistory.contains("林远"));
    }

    /** The film picker (page 11, as a list adds films) opens on its filter's films, without the retry overlay. */
    @Test
    public void filmPickerOpensOnItsFilmsWithoutTheRetryOverlay() {
        // type_page 11 opens the screen as the film picker used when a list adds films.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type_page", 11);
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Await.until(() -> activity.suggestAdapter.getCount() > 0);
        // Checked only after suggestions have loaded, so the overlay has had its chance to appear.
        assertEquals(View.GONE, activity.findViewById(R.id.hotsearch_dialog_frame).getVisibility());
    }

    /** On the film picker, which opens with its filter active, the first toggle tap closes the filter. */
    @Test
    public void filmPickerFilterToggleClosesTheFilterAndShowsTheHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type_page", 11);
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Await.until(() -> activity.suggestAdapter.getCount() > 0);
        // The picker opens with its filter on, so this first tap turns it off.
        activity.findViewById(R.id.searchToggle).performClick();
        assertFalse(activity.screeningActive);
        // The result list wraps its adapter for header views, so the wrapped adapter is unwrapped
        // before the identity check.
        assertSame(activity.historyAdapter, ((HeaderViewListAdapter) activity.resultList.getAdapter()).getWrappedAdapter());
    }

    @Test
    public void gridListScreenSendsTheTypedWordAfterItsDelayAndSwitchesToTheList() {
        MovieSearchActivity activity = Robolectric.buildActivity(MovieSearchActivity.class).setup().get();
        RecyclerView results = (RecyclerView) activity.findViewById(R.id.movie_search_result_list);
        // The results start as a grid.
        assertTrue(results.getLayoutManager() instanceof GridLayoutManager);

        ((EditText) activity.findViewById(R.id.movie_search_input)).setText("星际");
        // Idling the main looper moves the clock on 4 s; no request yet shows the delay is longer
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, server.receivedAt("/search/searchrec").size());
        // One more second, 5 s in total, lets the delayed search go out, so the delay lies between
        // 4 and 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> server.receivedAt("/search/searchrec").size() == 1);
        assertEquals("星际", server.receivedAt("/search/searchrec").get(0).param("search_key"));

        // The switch button swaps in the list adapter and replaces the grid layout manager.
        activity.findViewById(R.id.movie_search_view_switch_btn).performClick();
        assertTrue(results.getAdapter() instanceof MovieListAdapter);
        assertFalse(results.getLayoutManager() instanceof GridLayoutManager);
    }
}
