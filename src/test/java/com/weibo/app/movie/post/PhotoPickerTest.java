package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.gridview.pulltorefresh.PullToRefreshGridView;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerActivity;
import com.weibo.app.movie.imageviewer.gallerywidget.ImageViewerLauncher;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.moviepost.crop.CropImageActivity;
import com.weibo.app.movie.moviepost.crop.CropResult;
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
import org.robolectric.shadows.ShadowActivity;

import localserver.LocalApiServer;

/** Picking photos and the image viewer (issue 11, jobs 4 to 6). */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
        SelectedPhotosManager.getInstance().clear();
    }

    @Test
    public void aFilmStillIsPickedConfirmedToTheReviewAndCancelClearsTheSelection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotosActivity.class).putExtra("film_id", "101");
        SelectPhotosActivity picker = Robolectric.buildActivity(SelectPhotosActivity.class, intent).setup().get();
        picker.findViewById(R.id.rdbtn_tab_network).performClick();
        final GridView stills = (GridView) ((PullToRefreshGridView) picker.findViewById(R.id.moviepost_gridview)).getRefreshableView();
        PostTests.untilWithClock(() -> stills.getAdapter() != null && stills.getAdapter().getCount() > 0);

        View cell = stills.getAdapter().getView(0, null, stills);
        cell.findViewById(R.id.iv_photo_mask).performClick();
        assertEquals("确定(1)", ((TextView) picker.findViewById(R.id.btn_confirm)).getText().toString());
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals(SendCommentActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SelectedPhotosManager.getInstance().getSize());

        picker.findViewById(R.id.btn_cancel).performClick();
        assertEquals(0, SelectedPhotosManager.getInstance().getSize());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void viewerPagesLabelAndSelectsThePhotoShown() {
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(server.baseUrl() + "/img/s101a.png");
        urls.add(server.baseUrl() + "/img/s101b.png");
        new ImageViewerLauncher(RuntimeEnvironment.getApplication(), urls, false, 0).launch();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        TextView label = (TextView) viewer.findViewById(R.id.image_viewer_process_text);
        assertEquals("1/2", label.getText().toString());

        ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.galleryViewPager)).setCurrentItem(1);
        PostTests.untilWithClock(() -> "2/2".equals(label.getText().toString()));
        viewer.findViewById(R.id.image_viewer_save_button).performClick();

        assertEquals(1, SelectedPhotosManager.getInstance().getSize());
        assertTrue(SelectedPhotosManager.getInstance().getPhotos().get(0).contains("s101b"));
        assertEquals("确定(1)", ((TextView) viewer.findViewById(R.id.action_send_comment)).getText().toString());
    }

    @Test
    public void posterButtonCropsTheShownStillToASquareAndPostsTheCrop() {
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(server.baseUrl() + "/img/s101a.png");
        ImageViewerLauncher launcher = new ImageViewerLauncher(RuntimeEnvironment.getApplication(), urls, 0);
        launcher.setFilmInfo("101", 1, false);
        launcher.launch();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        final ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        PostTests.untilWithClock(() -> {
            viewer.findViewById(R.id.action_mppost_displayposter).performClick();
            return shadowOf(viewer).peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult crop = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);

        final CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        PostTests.untilWithClock(() -> {
            cropper.findViewById(R.id.btn_done).performClick();
            return cropper.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Uri output = CropResult.getOutputUri(shadowOf(cropper).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        assertEquals(cropped.getWidth(), cropped.getHeight());

        shadowOf(viewer).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Intent post = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MoviePostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(output.toString(), post.getStringExtra("image"));
    }

    @Test
    public void aCropThatCannotReadItsImageAnswers404WithTheError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .setData(Uri.fromFile(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg")));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        assertEquals(404, shadowOf(cropper).getResultCode());
        assertTrue(CropResult.getError(shadowOf(cropper).getResultIntent()) != null);
        assertTrue(cropper.isFinishing());
    }
}
