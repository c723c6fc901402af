/*
 * Walks list creation across two screens: the create activity takes a name and intro and starts
 * the menu activity, which is built from that very intent and saves the list when its complete
 * button is pressed. setUp signs in as 1001 and resets the MovieMenuEditor singleton, whose draft
 * and toast flag would otherwise carry over between tests. The second test checks the name-length
 * limit: an over-long name starts nothing and shows a toast instead.
 */
package com.weibo.app.movie.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.menus.ui.MovieMenuActivity;
import com.weibo.app.movie.movie.menus.ui.MovieMenuCreateActivity;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import localserver.Await;
import localserver.LocalApiServer;

/** Creating a movie list: name and intro, the list screen, /Pagelist/create, then the viewer. */
@RunWith(RobolectricTestRunner.class)
public class MovieListCreateTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        // getInstance(null) reaches the shared editor without a context; discard drops any draft
        // an earlier test left behind.
        MovieMenuEditor.getInstance(null).discard();
        // The flag is set by an earlier test's toast and is cleared here so this test starts
        // without it.
        MovieMenuEditor.getInstance(null).toastShowing = false;
    }

    @Test
    public void aNewListIsSavedAndOpensInTheViewer() {
        MovieMenuCreateActivity create = Robolectric.buildActivity(MovieMenuCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.moviecreate_menu_name_edit)).setText("周末片单");
        ((EditText) create.findViewById(R.id.moviecreate_menu_intro_edit)).setText("适合周末看的电影");
        create.findViewById(R.id.moviecreate_menu_create).performClick();
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(MovieMenuActivity.class.getName(), next.getComponent().getClassName());

        // Building from next hands the menu screen the extras the create screen put into its
        // intent.
        MovieMenuActivity menu = Robolectric.buildActivity(MovieMenuActivity.class, next).setup().get();
        menu.findViewById(R.id.activity_movie_menu_complete).performClick();
        // The store is read only after the menu finishes, so the test relies on the menu closing
        // once its save has completed.
        Await.until(() -> menu.isFinishing());
        JsonObject saved = server.store.find("pagelists", "name", "周末片单");
        assertEquals("1001", saved.get("uid").getAsString());
        assertEquals("适合周末看的电影", saved.get("intro").getAsString());
        Intent viewer = shadowOf(menu).getNextStartedActivity();
        assertEquals(MovieListViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is opened with the server-assigned pagelist_id under the movielist_id extra.
        assertEquals(saved.get("pagelist_id").getAsString(), viewer.getStringExtra("movielist_id"));
    }

    @Test
    public void aNameOverTwentyCharactersIsRefused() {
        MovieMenuCreateActivity create = Robolectric.buildActivity(MovieMenuCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.moviecreate_menu_name_edit)).setText("一二三四五六七八九十一二三四五六七八九十一");
        create.findViewById(R.id.moviecreate_menu_create).performClick();
        assertNull(shadowOf(create).getNextStartedActivity());
        // The toast uses a custom view, so its text is read from the btn_action TextView inside
        // that view.
        TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.btn_action);
        assertEquals("标题不能超过20字", message.getText().toString());
    }
}
