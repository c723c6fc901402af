/*
 * Takes a film from its page into one of the user's lists and then out to the list viewer. The
 * dialog gets a hand-built MoviePageBaseResult for film 102 and shows the signed-in user's lists.
 * Picking a row and pressing OK starts MovieCreateActivity, with the MovieMenuEditor singleton
 * holding the list head and the film being added. Each later screen is built from the intent the
 * previous one started, and the editor's state carries the draft between them. Sign-in is done by
 * setting AppConfig directly to user 1002.
 */
package com.weibo.app.movie.lists.menus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.lists.MovieListViewerTest;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.menus.ui.MovieCreateActivity;
import com.weibo.app.movie.movie.menus.ui.MovieMenuActivity;
import com.weibo.app.movie.movie.menus.ui.MovieMenuDialog;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;
import com.weibo.app.movie.response.MoviePageBaseResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/**
 * Adding a film to one of my lists from its page: the dialog lists my lists, a picked row opens the
 * editor, the film's text and the list screen follow, a card's 删除 takes its film out, and saving
 * goes through /Pagelist/update.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieMenuDialogTest {
    @Before
    public void setUp() {
        LocalApiServer.pointApp().reset();
        AppConfig.uid = "1002";
        AppConfig.accessToken = "token-1002";
        // 3600000 ms is one hour past now, so the token stays unexpired for the whole test.
        AppConfig.tokenExpiresTime = System.currentTimeMillis() + 3600000;
        MovieMenuEditor.getInstance(null).toastShowing = false;
    }

    @Test
    public void pickingMyListOpensTheEditorAndSavingAddsTheFilmAndDropsADeletedOne() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MoviePageBaseResult result = new MoviePageBaseResult();
        result.base_info = new MovieBaseInfo();
        result.base_info.film_id = "102";
        result.base_info.name = "夏日";
        result.base_info.directors = "";
        MovieMenuDialog dialog = new MovieMenuDialog(page, "102", result);
        dialog.show();
        final RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.menu_recycler_view);
        // Two rows are expected, and position 1 is the one picked below.
        Await.until(() -> rows.getAdapter().getItemCount() == 2);
        // A RecyclerView creates view holders only during layout; measuring and laying out at
        // 480x800 makes findViewHolderForAdapterPosition return a holder instead of null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.menu_button_ok).performClick();
        // peek polls without consuming the intent, which getNextStartedActivity then takes on the
        // next line.
        Await.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MovieCreateActivity.class.getName(), next.getComponent().getClassName());
        MovieMenuEditor editor = MovieMenuEditor.getInstance(page);
        assertEquals("太空题材必看", editor.getHead().name);
        // The editing item's film_id is numeric, so the string "102" passed to the dialog is
        // compared here as 102.
        assertEquals(102, editor.getEditingItem().film_id);

        MovieCreateActivity film = Robolectric.buildActivity(MovieCreateActivity.class, next).setup().get();
        ((EditText) film.findViewById(R.id.activity_movie_create_content)).setText("夏天必看");
        film.findViewById(R.id.activity_movie_create_next).performClick();
        final MovieMenuActivity menu = Robolectric.buildActivity(MovieMenuActivity.class,
                shadowOf(film).getNextStartedActivity()).setup().get();
        RecyclerView grid = (RecyclerView) menu.findViewById(R.id.activity_movie_menu_grid);
        assertEquals(4, grid.getChildCount()); // the list's head, films 101 and 102, the add footer
        // The title's bracketed number counts the films: 2 before the delete, 1 after it.
        assertEquals("太空题材必看（2）", ((TextView) menu.findViewById(R.id.activity_movie_menu_title)).getText().toString());
        // 删除 on film 101's card, touched where it is drawn
        MovieListViewerTest.tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete));
        assertEquals("太空题材必看（1）", ((TextView) menu.findViewById(R.id.activity_movie_menu_title)).getText().toString());
        menu.findViewById(R.id.activity_movie_menu_complete).performClick();
        // Waiting for the menu to finish comes before reading the store, so the update has landed
        // by then.
        Await.until(() -> menu.isFinishing());
        // The store is reached through LocalApiServer.shared(), because this class keeps no server
        // field.
        JsonArray films = LocalApiServer.shared().store.find("pagelists", "pagelist_id", "5001").getAsJsonArray("films");
        assertEquals(1, films.size());
        // The one film left carries the text typed on the film screen, stored as desc.
        assertEquals("夏天必看", films.get(0).getAsJsonObject().get("desc").getAsString());
        final MovieListViewerActivity viewer = Robolectric.buildActivity(MovieListViewerActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // The time line ends with the film total, "1 film in total", which shows the deletion
        // reached the viewer.
        Await.until(() -> viewer.findViewById(R.id.time) != null
                && ((TextView) viewer.findViewById(R.id.time)).getText().toString().endsWith("共1部电影"));
    }
}
