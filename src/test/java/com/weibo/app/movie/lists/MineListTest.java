/*
 * Drives the Mine fragment inside a bare BaseActivity against the local API server and checks one
 * counter before and after sign-in. setUp resets the server and clears AppConfig's uid and token,
 * so the fragment starts signed out. The test then signs in, posts LoginSuccessEvent on the
 * default EventBus, and waits for the count to change. Only after that does it click the
 * created-lists row.
 */
package com.weibo.app.movie.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.mine.MineListFragment;
import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;
import localserver.Await;
import localserver.LocalApiServer;

/** The Mine tab in list mode: counts from /me/show, a login reloads them, rows open the lists. */
@RunWith(RobolectricTestRunner.class)
public class MineListTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        // Resetting the store and nulling uid and token keeps data and sign-in left by other test
        // classes from reaching this screen.
        server.reset();
        AppConfig.uid = null;
        AppConfig.accessToken = null;
    }

    @Test
    public void loggedOutShowsZeroThenLoginLoadsCountsAndTheCreatedListsOpen() {
        JsonObject want = new JsonObject();
        want.addProperty("uid", "1001");
        want.addProperty("film_id", "101");
        // One want row for uid 1001: signed out the counter must read 0, after sign-in it must
        // read 1.
        server.store.list("wanttosee").add(want);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MineListFragment mine = new MineListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commit();
        // Running the commit now makes mine.getView() non-null for the lookups below.
        activity.getSupportFragmentManager().executePendingTransactions();
        final TextView wantCount = (TextView) mine.getView().findViewById(R.id.mine_want_to_see_film_count);
        assertEquals("0", wantCount.getText().toString());

        LocalApiServer.signIn("1001");
        // The event is posted after signIn, so whatever the fragment reloads in response runs with
        // user 1001's credentials.
        EventBus.getDefault().post(new LoginSuccessEvent());
        // The reply arrives asynchronously, so Await polls the text; the nickname is checked only
        // once the count has arrived.
        Await.until(() -> "1".equals(wantCount.getText().toString()));
        assertEquals("影迷小王", ((TextView) mine.getView().findViewById(R.id.mine_nickname)).getText().toString());

        mine.getView().findViewById(R.id.mine_created_list_area).performClick();
        // getNextStartedActivity takes the recorded intent off the shadow's queue, so a second
        // call would not see it again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieListRecommendAllActivity.class.getName(), next.getComponent().getClassName());
    }
}
