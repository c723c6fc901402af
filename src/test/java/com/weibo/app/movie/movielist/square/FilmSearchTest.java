package com.weibo.app.movie.movielist.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import localserver.Await;
import localserver.LocalApiServer;

/** Film search (issue 6, job 5): keyword search with history and hot keys. */
@RunWith(RobolectricTestRunner.class)
public class FilmSearchTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void keywordSearchFindsFilmsByNameOrPeopleAndKeepsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Await.until(() -> server.receivedAt("/search/hotsearch").size() == 1);

        activity.searchInput.setText("林远");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> activity.resultAdapter.getCount() > 0);
        List<String> names = new ArrayList<String>();
        for (MovieRankFeed feed : activity.resultAdapter.getItems()) {
            names.add(feed.name);
        }
        assertEquals("[星际归途, 雾城疑案]", names.toString());
        assertTrue(activity.searchHistory.contains("林远"));
    }

    /** The film picker (page 11, as a list adds films) opens on its filter's films, without the retry overlay. */
    @Test
    public void filmPickerOpensOnItsFilmsWithoutTheRetryOverlay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type_page", 11);
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Await.until(() -> activity.suggestAdapter.getCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.hotsearch_dialog_frame).getVisibility());
    }
}
