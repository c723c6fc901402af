/*
 * Builds four screens directly from explicit intents, with user 1001 signed in.
 * ScreeningChooseActivity is driven by item clicks on its type and nation grids and its confirm
 * button, and its result code and extras are then read from its shadow. SearchMovieResultActivity
 * is driven through its search field's editor action and checked through its adapter, list and tip
 * view fields. MovieSearchActivity and MovieListAllActivity each get one check, on cancel and on
 * first layout.
 */
package com.weibo.app.movie.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.lists.MovieListViewerTest;
import com.weibo.app.movie.movie.menus.ui.MovieSearchActivity;
import com.weibo.app.movie.movielist.square.MovieListAllActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The filter picker, the search screens and the all-lists screen, each started by its intent (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    @Before
    public void setUp() {
        LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void pickedTypeAndNationReturnWithTheirIdsAndAllYearsAsEmpty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreeningChooseActivity.class);
        ScreeningChooseActivity activity = Robolectric.buildActivity(ScreeningChooseActivity.class, intent).setup().get();
        final GridView types = (GridView) activity.findViewById(R.id.choose_type_options_grid);
        final GridView nations = (GridView) activity.findViewById(R.id.choose_nation_options_grid);
        // The grids get their children once the options load; positions 1 and 3 are clicked below,
        // so more than 1 type and more than 3 nations must exist.
        Await.until(() -> types.getChildCount() > 1 && nations.getChildCount() > 3);
        // Position 0 of the type grid is the catch-all option.
        assertEquals("全部", ((TextView) types.getChildAt(0)).getText().toString());

        // performItemClick takes the view, its position and its id; here the id is passed equal to
        // the position.
        types.performItemClick(types.getChildAt(1), 1, 1); // 科幻
        nations.performItemClick(nations.getChildAt(3), 3, 3); // 美国
        // Waits until the clicked type shows selectedColor, then checks that position 0 went back
        // to normalColor, so only one type is marked as selected.
        Await.until(() -> ((TextView) types.getChildAt(1)).getCurrentTextColor() == ScreeningChooseActivity.selectedColor);
        assertEquals(ScreeningChooseActivity.normalColor, ((TextView) types.getChildAt(0)).getCurrentTextColor());
        activity.findViewById(R.id.choose_options_confirm_button).performClick();

        // This result code is the one AllFilmsTest passes to AllFilmFragment.onActivityResult with
        // the same set of extras.
        assertEquals(10002, shadowOf(activity).getResultCode());
        Intent picked = shadowOf(activity).getResultIntent();
        assertEquals("科幻", picked.getStringExtra("type_name"));
        assertEquals("1", picked.getStringExtra("type_dict_id"));
        assertEquals("美国", picked.getStringExtra("nation_name"));
        assertEquals("12", picked.getStringExtra("nation_dict_id"));
        // No year was picked, so both year extras come back as empty strings rather than missing.
        assertEquals("", picked.getStringExtra("year_name"));
        assertEquals("", picked.getStringExtra("year_dict_id"));
        // Confirm both sets the result and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMatchingWordListsItsFilmsAndAWordThatMatchesNothingShowsTheTip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMovieResultActivity.class);
        final SearchMovieResultActivity activity = Robolectric.buildActivity(SearchMovieResultActivity.class, intent).setup().get();
        // Setting the text and then firing IME_ACTION_SEARCH is what the keyboard's search key
        // does.
        activity.searchInput.setText("林远");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two films match the word: the one at index 1 is checked by name, and the other is
        // checked as a visible row found by its text.
        Await.until(() -> activity.resultAdapter.getItems().size() == 2);
        assertEquals("雾城疑案", activity.resultAdapter.getItems().get(1).name);
        assertTrue(MovieListViewerTest.withText(activity.resultList, "星际归途").isShown());
        assertFalse(activity.tipView.isShown());

        // A second search on the same screen: the adapter ends up empty and the tip shows its
        // no-results text.
        activity.searchInput.setText("无此电影");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> activity.tipView.isShown());
        assertEquals("没有找到相关的电影", activity.tipView.getText().toString());
        assertEquals(0, activity.resultAdapter.getItems().size());
    }

    @Test
    public void theGridSearchClosesOnCancel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieSearchActivity.class);
        MovieSearchActivity activity = Robolectric.buildActivity(MovieSearchActivity.class, intent).setup().get();
        // Cancel alone finishes the screen; no search is run first.
        activity.findViewById(R.id.movie_search_cancel_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAllListsScreenOpensLoading() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieListAllActivity.class);
        MovieListAllActivity activity = Robolectric.buildActivity(MovieListAllActivity.class, intent).setup().get();
        // This is checked right after setup with no wait, so it sees the opening state: progress
        // shown and list hidden.
        assertTrue(activity.findViewById(R.id.loading_progress).isShown());
        assertFalse(activity.findViewById(R.id.pull_refresh_list).isShown());
    }
}
