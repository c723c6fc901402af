/*
 * Tests ProfileUserActivity with user 1001 signed in. One test marks film 103 as want-to-see
 * through MovieActionWantRequest, then opens the user's own profile and checks the count header.
 * Another posts a film score event while the own profile is open and checks that the page stays.
 * The last scrolls user 1002's profile until a titled review card appears and scrolls it away
 * again, then checks the action bar and the back button. section returns the first header row that
 * has a count line.
 */
package com.weibo.app.movie.lists.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.lists.MovieListViewerTest;
import com.weibo.app.movie.profile.ProfileUserActivity;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.util.MovieEvents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import localserver.Await;
import localserver.LocalApiServer;

/** A user's profile: the want-to-see strip shows a film marked elsewhere, from /profile/user and /profile/wanttosee. */
@RunWith(RobolectricTestRunner.class)
public class ProfileUserTest {
    @Before
    public void setUp() {
        LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void aFilmMarkedWantToSeeShowsInTheProfile() {
        // The request's success callback sets this flag, and the wait on it makes sure the mark
        // reaches the server before the profile asks for its want-to-see list.
        final AtomicBoolean marked = new AtomicBoolean();
        new MovieActionWantRequest("103", true, r -> marked.set(true), null).addToRequestQueue("test");
        Await.until(marked::get);

        Intent intent = new Intent().putExtra("id", "1001");
        // Id 1001 is the signed-in user, so this opens the user's own profile.
        ProfileUserActivity activity = Robolectric.buildActivity(ProfileUserActivity.class, intent).setup().get();
        final ListView list = (ListView) ((PullToRefreshListView) activity.findViewById(R.id.fragment_listview)).getRefreshableView();
        // the whole header chain (want-to-see, then have-seen) has loaded: no reply is left to land in a later test
        Await.until(() -> list.isShown() && section(list) != null && section(list).findViewById(R.id.rv_films) != null
                && ((android.support.v7.widget.RecyclerView) section(list).findViewById(R.id.rv_films)).getAdapter().getItemCount() == 1);
        // section returns the first header with a count_text; the want-to-see header comes before
        // have-seen, so this is the want-to-see strip.
        View section = section(list);
        assertEquals("我想看的电影", ((TextView) section.findViewById(R.id.title)).getText().toString());
        assertEquals("1部电影", ((TextView) section.findViewById(R.id.count_text)).getText().toString());
        assertEquals("影迷小王", ((TextView) activity.findViewById(R.id.profile_name_tv)).getText().toString());
    }

    @Test
    public void aScoredReviewOnYourOwnProfileWithNoWantToSeeFilmsKeepsThePage() {
        Intent intent = new Intent().putExtra("id", "1001");
        ProfileUserActivity activity = Robolectric.buildActivity(ProfileUserActivity.class, intent).setup().get();
        final ListView list = (ListView) ((PullToRefreshListView) activity.findViewById(R.id.fragment_listview)).getRefreshableView();
        Await.until(list::isShown);
        // a rated review was just submitted
        MovieEvents.postFilmScore("101", 8, false);
        // After the score event, the page must not be finishing and must still show the user's
        // name.
        assertFalse(activity.isFinishing());
        assertEquals("影迷小王", ((TextView) activity.findViewById(R.id.profile_name_tv)).getText().toString());
    }

    @Test
    public void aUsersTitledReviewShowsAsItsCardWhenScrolledTo() {
        // a finger on the screen: the phone is in touch mode
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // User 1002's profile is another user's, so it lists that user's reviews.
        Intent intent = new Intent().putExtra("id", "1002");
        ProfileUserActivity activity = Robolectric.buildActivity(ProfileUserActivity.class, intent).setup().get();
        final ListView list = (ListView) ((PullToRefreshListView) activity.findViewById(R.id.fragment_listview)).getRefreshableView();
        // scrolled down to the reviews, the titled card shows, then goes up out of sight to be recycled
        Await.until(() -> {
            // Each pass of the wait scrolls 100 pixels further and looks for the card by its
            // title; the condition turns true once the card is laid out as a child of the list.
            list.scrollListBy(100);
            return MovieListViewerTest.withText(list, "归途与远方") != null;
        });
        Await.until(() -> {
            // Keeps scrolling the same way until the card has left the screen and no row carries
            // its title.
            list.scrollListBy(100);
            return MovieListViewerTest.withText(list, "归途与远方") == null;
        });
        // scrolled up, the page's own bar shows its title at the top, and its back closes the page
        View back = activity.findViewById(R.id.back);
        // getLocationInWindow fills x then y; a y of 0 puts the back button at the very top of the
        // window.
        int[] at = new int[2];
        back.getLocationInWindow(at);
        assertEquals(0, at[1]);
        // An alpha of 1 with a delta of 0 means the bar is fully opaque at this scroll position.
        assertEquals(1f, activity.findViewById(R.id.layout_action_bar).getAlpha(), 0f);
        // The back button is pressed through the shared tap helper, with the touch mode set above.
        MovieListViewerTest.tap(back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Works like ProfileCreatorTest.header but with count_text fixed as the id; it returns null
     * before the headers load, which is why the wait checks for null before using the result.
     */
    private static View section(ListView list) {
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View header = list.getAdapter().getView(i, null, list);
            if (header.findViewById(R.id.count_text) != null) {
                return header;
            }
        }
        return null;
    }
}
