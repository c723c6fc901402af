/*
 * Tests for picking photos and for the image viewer, run against a local server signed in as
 * "1001". SelectedPhotosManager holds the selection across screens, so setUp clears it first. One
 * test picks a film still in SelectPhotosActivity, confirms it to the review screen, then cancels
 * to clear it. The others launch ImageViewerActivity through ImageViewerLauncher: paging and
 * saving select the shown photo, and the poster button opens MoviePostActivity on the shown still.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.gridview.pulltorefresh.PullToRefreshGridView;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerActivity;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.selectPhotos.imageloader.SelectPhotosActivity;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalApiServer;

/** Picking photos and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        // The manager is a shared instance, so it is cleared for each test's counts to start at 0.
        SelectedPhotosManager.getInstance().clear();
    }

    @Test
    public void aFilmStillIsPickedConfirmedToTheReviewAndCancelClearsTheSelection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotosActivity.class).putExtra("film_id", "101");
        SelectPhotosActivity picker = Robolectric.buildActivity(SelectPhotosActivity.class, intent).setup().get();
        // The network tab lists the film's stills from the server.
        picker.findViewById(R.id.rdbtn_tab_network).performClick();
        final GridView stills = (GridView) ((PullToRefreshGridView) picker.findViewById(R.id.moviepost_gridview)).getRefreshableView();
        PostTests.untilWithClock(() -> stills.getAdapter() != null && stills.getAdapter().getCount() > 0);

        View cell = stills.getAdapter().getView(0, null, stills);
        // Tapping the cell's mask selects it, and the confirm button shows the count, here 1.
        cell.findViewById(R.id.iv_photo_mask).performClick();
        assertEquals("确定(1)", ((TextView) picker.findViewById(R.id.btn_confirm)).getText().toString());
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals(SendCommentActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // Confirming opens the review screen and keeps the selection.
        assertEquals(1, SelectedPhotosManager.getInstance().getSize());

        picker.findViewById(R.id.btn_cancel).performClick();
        // Cancelling clears the selection and closes the picker.
        assertEquals(0, SelectedPhotosManager.getInstance().getSize());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void viewerPagesLabelAndSelectsThePhotoShown() {
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(server.baseUrl() + "/img/s101a.png");
        urls.add(server.baseUrl() + "/img/s101b.png");
        new ImageViewerLauncher(RuntimeEnvironment.getApplication(), urls, false, 0).launch();
        // The launcher starts the viewer from the application context, so the application's shadow
        // records the intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        TextView label = (TextView) viewer.findViewById(R.id.image_viewer_process_text);
        // The label shows the 1-based position and the total: "1/2" on the first of two.
        assertEquals("1/2", label.getText().toString());

        ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.galleryViewPager)).setCurrentItem(1);
        PostTests.untilWithClock(() -> "2/2".equals(label.getText().toString()));
        // Saving while the second photo shows selects that photo, s101b.
        viewer.findViewById(R.id.image_viewer_save_button).performClick();

        assertEquals(1, SelectedPhotosManager.getInstance().getSize());
        assertTrue(SelectedPhotosManager.getInstance().getPhotos().get(0).contains("s101b"));
        assertEquals("确定(1)", ((TextView) viewer.findViewById(R.id.action_send_comment)).getText().toString());
    }

    @Test
    public void posterButtonOpensThePosterScreenOnTheShownStill() {
        ArrayList<String> urls = new ArrayList<String>();
        String still = server.baseUrl() + "/img/s101a.png";
        urls.add(still);
        ImageViewerLauncher launcher = new ImageViewerLauncher(RuntimeEnvironment.getApplication(), urls, 0);
        launcher.setFilmInfo("101", 1, false);
        launcher.launch();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        // The click is repeated on each poll until an activity has started; peek leaves that
        // intent in place for getNextStartedActivity below.
        PostTests.untilWithClock(() -> {
            viewer.findViewById(R.id.action_mppost_displayposter).performClick();
            return shadowOf(viewer).peekNextStartedActivity() != null;
        });
        Intent post = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MoviePostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("101", post.getStringExtra("film_id"));
        // The poster screen receives the still being shown as its image.
        assertEquals(still, post.getStringExtra("image"));

        MoviePostActivity poster = Robolectric.buildActivity(MoviePostActivity.class, post).setup().get();
        assertEquals(still, poster.getImageUri());
        final ImageView cover = (ImageView) poster.findViewById(R.id.iv_movie_poster_top_cover);
        // Waits until the cover displays the still.
        PostTests.untilWithClock(() -> LocalApiServer.showsStill(cover));
    }
}
