/*
 * Marks film 103 as wanted through the app's own request, then opens user 1001's want-to-see list
 * and presses a row's score button. MovieSeeListMineActivity.start only records an intent on the
 * caller, and that intent is then built into the activity. The wait covers both the data row and
 * the footer hiding, so the list is settled before its first row is inflated straight from the
 * adapter.
 */
package com.weibo.app.movie.lists.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.profile.MovieSeeListMineActivity;
import com.weibo.app.movie.profile.seelist.ProfileListType;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import localserver.Await;
import localserver.LocalApiServer;

/** My want-to-see list (/me/wanttosee): a film marked elsewhere is listed, and its score button opens the review composer. */
@RunWith(RobolectricTestRunner.class)
public class MovieSeeListMineTest {
    @Before
    public void setUp() {
        LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void scoreButtonOpensTheComposerForTheFilm() {
        final AtomicBoolean marked = new AtomicBoolean();
        // The success listener sets the flag and Await polls it, so the list is opened only after
        // the want is stored; no error listener is passed.
        new MovieActionWantRequest("103", true, r -> marked.set(true), null).addToRequestQueue("test");
        Await.until(marked::get);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        MovieSeeListMineActivity.start(caller, "1001", ProfileListType.WANTTOSEE);
        MovieSeeListMineActivity activity = Robolectric.buildActivity(MovieSeeListMineActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.fragment_listview);
        // the row, and the footer gone once the next page came back empty: no reply is left to land in a later test
        Await.until(() -> list.getAdapter().getCount() > 1
                && list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).getVisibility() == View.GONE);
        // getView(0, null, list) inflates a fresh row from the adapter rather than reading a
        // laid-out child.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_card_button2).performClick();
        Intent composer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendCommentActivity.class.getName(), composer.getComponent().getClassName());
        // The composer receives the film as the film_id query parameter of its data URI.
        assertEquals("103", composer.getData().getQueryParameter("film_id"));
    }
}
