/*
 * Opens ProfileFilmsActivity for creator 3002 and checks the grouped list: 4 rows in all, with row
 * 0 a year label and row 1 a film title under it.
 */
package com.weibo.app.movie.lists.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.profile.ProfileFilmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** A creator's filmography by year (/profile/films): a year row, then that year's films, newest year first. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFilmsTest {
    @Before
    public void setUp() {
        // The server is used without a sign-in and is reset, so the filmography comes from its
        // starting data.
        LocalApiServer.pointApp().reset();
    }

    @Test
    public void filmsAreGroupedByYear() {
        Intent intent = new Intent().putExtra("id", "3002");
        ProfileFilmsActivity activity = Robolectric.buildActivity(ProfileFilmsActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.profile_films_content_list);
        // Waits for the first rows, then checks the exact total of 4, a count that includes year
        // rows and film rows together.
        Await.until(() -> list.getAdapter().getCount() > 0);
        assertEquals(4, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for that position; movie_tag holds
        // the year and movie_title holds the film name.
        TextView year = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.movie_tag);
        assertEquals("2027", year.getText().toString());
        TextView film = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.movie_title);
        assertEquals("深海来信", film.getText().toString());
    }
}
