/*
 * Opens each screen reached from a movie page with an intent built by open, which carries film_id
 * 101, against a reset server with no sign-in. It checks what each screen lists: creators with
 * their names and job lines, the counts of stills and trailers, and the short-review request. The
 * activities' adapter and list fields are read directly.
 */
package com.weibo.app.movie.movie.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The screens a movie page opens: creators, stills, trailers, short reviews. */
@RunWith(RobolectricTestRunner.class)
public class FilmSubpagesTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
    }

    private static Intent open(Class<?> screen) {
        // Returns an explicit intent so callers can add extras, or, as the trailer test does,
        // override film_id with a later putExtra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("film_id", "101");
    }

    @Test
    public void creatorsListDirectorsBeforeActors() {
        final MoviePageCreatorActivity activity = Robolectric.buildActivity(MoviePageCreatorActivity.class,
                open(MoviePageCreatorActivity.class)).setup().get();
        // An adapter holding 3 creators does not mean rows are laid out; idling the main looper
        // runs the pending layout, so the child count and heights are real.
        Await.until(() -> activity.creatorAdapter.getCount() == 3);
        ListView list = (ListView) activity.findViewById(R.id.movie_page_creator_list);
        shadowOf(Looper.getMainLooper()).idle();
        // the director, then the two actors, each row with its name
        String[] names = {"林远", "周晴", "何川"};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.actor_name);
            // Being shown and having a height above 0 proves each name row is laid out and not
            // just filled in.
            assertTrue(name.isShown() && name.getHeight() > 0);
            assertEquals(names[i], name.getText().toString());
        }
        // the director's verified line from his profile; the actors have none and hide it
        TextView job = (TextView) list.getChildAt(0).findViewById(R.id.actor_job);
        assertTrue(job.isShown());
        assertEquals("电影导演", job.getText().toString());
        // Index 1 is the first actor, and its job line is not shown.
        assertTrue(!list.getChildAt(1).findViewById(R.id.actor_job).isShown());
        // back closes the page; on a connected mobile network it opens no network settings
        activity.findViewById(R.id.btn_page_back).performClick();
        assertTrue(activity.isFinishing());
        // No activity was started on the application, so pressing back opened no settings screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stillsAndTrailersOfTheFilm() {
        final MoviePagePhotoActivity photos = Robolectric.buildActivity(MoviePagePhotoActivity.class,
                open(MoviePagePhotoActivity.class).putExtra("photoscount", 3)).setup().get();
        // photoAdapter is null until the screen creates it; the photoscount extra of 3 matches the
        // 3 stills awaited.
        Await.until(() -> photos.photoAdapter != null && photos.photoAdapter.getCount() == 3);
        final MoviePageTrailerActivity trailers = Robolectric.buildActivity(MoviePageTrailerActivity.class,
                open(MoviePageTrailerActivity.class).putExtra("film_id", "104")).setup().get();
        // The second putExtra replaces film_id 101 with 104, so this screen loads film 104's
        // trailers.
        Await.until(() -> trailers.trailerAdapter != null && trailers.trailerAdapter.getCount() == 1);
        // film 104's 62-second trailer
        shadowOf(Looper.getMainLooper()).idle();
        // 62 seconds is 0 hours, 1 minute and 2 seconds, which gives 00:01:02.
        assertEquals("00:01:02", ((TextView) trailers.trailerList.getChildAt(0).findViewById(R.id.tv_video_length)).getText().toString());
    }

    @Test
    public void shortReviewsOfTheFilm() {
        final MoviePageCreatorWBActivity activity = Robolectric.buildActivity(MoviePageCreatorWBActivity.class,
                open(MoviePageCreatorWBActivity.class).putExtra("weibo_review_type", 2)).setup().get();
        // Waits for 2 reviews, then checks that the first /page/shortreview request carried the
        // film id from the intent.
        Await.until(() -> activity.feedAdapter.getItems().size() == 2);
        assertEquals("101", server.receivedAt("/page/shortreview").get(0).param("film_id"));
    }
}
