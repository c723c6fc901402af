/*
 * Tests for making a dialogue poster for film 101, run against a local server signed in as "1001".
 * open() starts MoviePostActivity through its own startPostWithName and builds the screen from the
 * intent that call sends. The tests check the first actor line arriving and a sent poster saved
 * with a share screen started, and a line edited in MoviePostEditActivity and returned as a
 * result. They also check that an image passed in survives the stills loading, and that style
 * index 9 draws a white frame edge.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.moviepost.MoviePostEditActivity;
import com.weibo.app.movie.moviepost.fragment.PostTopFragment;
import com.weibo.app.movie.sendcomment.CommentShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import localserver.LocalApiServer;

/** Making a dialogue poster and editing its line. */
@RunWith(RobolectricTestRunner.class)
public class MoviePostTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    private MoviePostActivity open() {
        // An empty image means the screen opens with no preset image.
        return open("");
    }

    private MoviePostActivity open(String image) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MoviePostActivity.startPostWithName(from, "101", "星际归途", image);
        // Takes the intent that startPostWithName started, so the screen gets the same extras the
        // app sends.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MoviePostActivity.class, intent).setup().get();
    }

    @Test
    public void firstActorLineIsLaidOutAndThePostedPosterJoinsTheFilmsList() {
        final MoviePostActivity activity = open();
        final PostTopFragment top = (PostTopFragment) activity.getSupportFragmentManager().findFragmentByTag("movie_post_top");
        // Waits for the first actor line to arrive from the server.
        PostTests.untilWithClock(() -> "生活就像一盒巧克力".equals(top.getDialogue()));

        activity.findViewById(R.id.post_bottom_send).performClick();
        PostTests.untilWithClock(() -> activity.isFinishing());

        // The new poster is expected first in the stored reviews.
        JsonObject poster = server.store.list("reviews").get(0);
        assertEquals("生活就像一盒巧克力", poster.get("text").getAsString());
        assertEquals(1, poster.getAsJsonArray("large_pics").size());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen is told this share is a movie poster.
        assertTrue(share.getBooleanExtra("extra_movieposter", false));
    }

    @Test
    public void editedLineReturnsToThePreview() {
        MoviePostActivity activity = open();
        // Editing the line starts MoviePostEditActivity for a result, carrying the current text.
        activity.onEditText("旧台词");
        ShadowActivity.IntentForResult launch = shadowOf(activity).getNextStartedActivityForResult();
        MoviePostEditActivity edit = Robolectric.buildActivity(MoviePostEditActivity.class, launch.intent).setup().get();
        assertEquals("旧台词", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_content)).setText(new String(new char[51]).replace('\0', '字'));
        edit.findViewById(R.id.tv_submit).performClick();
        assertTrue(!edit.isFinishing());
        ((EditText) edit.findViewById(R.id.et_content)).setText(" 新 台词 ");
        edit.findViewById(R.id.tv_submit).performClick();

        assertEquals(MoviePostEditActivity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not hand results back by itself, so the edit screen's result is passed
        // to the poster screen by hand.
        shadowOf(activity).receiveResult(launch.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        PostTopFragment top = (PostTopFragment) activity.getSupportFragmentManager().findFragmentByTag("movie_post_top");
        assertEquals("新台词", top.getDialogue());
    }

    @Test
    public void theImageItOpensWithStaysWhenTheStillsArrive() {
        String image = server.baseUrl() + "/img/mine.png";
        MoviePostActivity activity = open(image);
        final RecyclerView stills = (RecyclerView) activity.findViewById(R.id.movie_photo);
        // Waits for the three stills before checking the image is unchanged.
        PostTests.untilWithClock(() -> stills.getAdapter().getItemCount() == 3);
        assertEquals(image, activity.getImageUri());
    }

    @Test
    public void theTenthStyleDrawsItsFrame() {
        MoviePostActivity activity = open();
        final PostTopFragment top = (PostTopFragment) activity.getSupportFragmentManager().findFragmentByTag("movie_post_top");
        PostTests.untilWithClock(() -> "生活就像一盒巧克力".equals(top.getDialogue()));
        // Index 9 selects the tenth style.
        activity.onPhotoSelected(null, 9);
        View frame = activity.findViewById(R.id.rectLayout);
        // Robolectric measures the vertical text a few pixels wide; the frame gets a device's width.
        frame.setMinimumWidth(100);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup holder = (ViewGroup) frame.getParent();
        // Draws the frame's parent into a bitmap of its own size, so pixels can be read.
        Bitmap drawn = Bitmap.createBitmap(holder.getWidth(), holder.getHeight(), Bitmap.Config.ARGB_8888);
        holder.draw(new Canvas(drawn));
        // One pixel inside the frame's left edge, at half its height, must be white.
        assertEquals(Color.WHITE, drawn.getPixel(frame.getLeft() + 1, frame.getTop() + frame.getHeight() / 2));
    }
}
