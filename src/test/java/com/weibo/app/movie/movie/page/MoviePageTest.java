/*
 * open builds MovieRankPageActivity from an intent holding a MovieRankFeed with only film_id set.
 * One test finds the want button in the bottom bar by its label, clicks it, and follows the count
 * and the server store. The other waits for the header poster and the photo strip, taps a still,
 * opens the intent that tap started in ImageViewerActivity, and presses save until a success toast
 * shows.
 */
package com.weibo.app.movie.movie.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerActivity;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import localserver.Await;
import localserver.LocalApiServer;

/** The movie page: its head, its stills and its bottom bar from bottom_info. */
@RunWith(RobolectricTestRunner.class)
public class MoviePageTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    /** The film's page, opened as a rank card opens it. */
    public static MovieRankPageActivity open(String filmId) {
        MovieRankFeed feed = new MovieRankFeed();
        feed.film_id = filmId;
        // The feed travels under the rank_bean key; the page loads everything else about the film
        // itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieRankPageActivity.class).putExtra("rank_bean", feed);
        return Robolectric.buildActivity(MovieRankPageActivity.class, intent).setup().get();
    }

    @Test
    public void wantToSeeFromTheBottomBarIsStoredAndCounted() {
        final MovieRankPageActivity activity = open("104");
        final ViewGroup bar = (ViewGroup) activity.findViewById(R.id.movie_page_bottom_items);
        // The bar's items are added only once the reply lands.
        Await.until(() -> bar.getChildCount() > 0);
        final TextView count = (TextView) activity.findViewById(R.id.wanttosee_count);
        assertEquals("4100", count.getText().toString());

        ViewGroup want = null;
        // Looks through the bar for a ViewGroup whose first child reads 想看; the loop does not stop
        // at a match, so the last matching child is the one used.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ViewGroup
                    && "想看".equals(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(0)).getText().toString())) {
                want = (ViewGroup) bar.getChildAt(i);
            }
        }
        want.performClick();
        Await.until(() -> "4101".equals(count.getText().toString()));
        assertNotNull(server.store.find("wanttosee", "film_id", "104"));
        // The same label view now shows the already-wanted text.
        assertEquals("已想看", ((TextView) want.getChildAt(0)).getText().toString());
    }

    @Test
    public void headerShowsThePosterAndAStillOpensInTheViewerThatSavesIt() {
        final MovieRankPageActivity activity = open("101");
        // the header is built when the film's reply lands
        Await.until(() -> activity.findViewById(R.id.head_poster) != null
                && LocalApiServer.showsStill((ImageView) activity.findViewById(R.id.head_poster)));
        // the strip holds the trailer, then the stills
        final RecyclerView strip = (RecyclerView) activity.findViewById(R.id.photo_list);
        // 4 items: the trailer at position 0, then 3 stills.
        Await.until(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 4);
        // Rather than waiting for rows to be laid out, the test creates and binds a holder for
        // position 1, the first still, and clicks that.
        RecyclerView.ViewHolder still = strip.getAdapter().createViewHolder(strip, strip.getAdapter().getItemViewType(1));
        strip.getAdapter().bindViewHolder(still, 1);
        still.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The viewer intent's fileList starts with that still's full address on the local server.
        assertEquals(server.baseUrl() + "/img/s101a.png", intent.getStringArrayListExtra("fileList").get(0));

        final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        final View save = viewer.findViewById(R.id.action_mpphoto_post);
        // Each pass clicks save again; the wait ends once save turns disabled, meaning a save has
        // begun.
        Await.until(() -> {
            save.performClick(); // does nothing until the still has loaded; then it turns off while saving
            return !save.isEnabled();
        });
        // The toast text confirms that the save finished.
        Await.until(() -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
