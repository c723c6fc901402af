package com.weibo.app.movie.movie.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The movie page (issue 6, job 6): its head and its bottom bar from bottom_info. */
@RunWith(RobolectricTestRunner.class)
public class MoviePageTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    @Test
    public void wantToSeeFromTheBottomBarIsStoredAndCounted() {
        MovieRankFeed feed = new MovieRankFeed();
        feed.film_id = "104";
        feed.name = "深海来信";
        feed.released = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieRankPageActivity.class).putExtra("rank_bean", feed);
        final MovieRankPageActivity activity = Robolectric.buildActivity(MovieRankPageActivity.class, intent).setup().get();
        final ViewGroup bar = (ViewGroup) activity.findViewById(R.id.movie_page_bottom_items);
        Await.until(() -> bar.getChildCount() > 0);
        final TextView count = (TextView) activity.findViewById(R.id.wanttosee_count);
        assertEquals("4100", count.getText().toString());

        ViewGroup want = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ViewGroup
                    && "想看".equals(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(0)).getText().toString())) {
                want = (ViewGroup) bar.getChildAt(i);
            }
        }
        want.performClick();
        Await.until(() -> "4101".equals(count.getText().toString()));
        assertNotNull(server.store.find("wanttosee", "film_id", "104"));
        assertEquals("已想看", ((TextView) want.getChildAt(0)).getText().toString());
    }
}
