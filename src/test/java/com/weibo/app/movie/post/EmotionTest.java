/*
 * Tests for emotions, run with the server's data reset and user "1001" signed in. The first types
 * into the review editor, opens the emotion panel and taps its first item, then checks that the
 * inserted code carries one ImageSpan ending at the text's end. The second launches SplashActivity
 * and waits until both emotion sets reach version "2". It then checks the stored lists: 3 entries
 * when loaded with false, 2 with true.
 */
package com.weibo.app.movie.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.GridView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.emotion.EmotionStorage;
import com.weibo.app.movie.sendcomment.SendCommentActivity;
import com.weibo.app.movie.splash.SplashActivity;
import com.weibo.app.movie.util.SettingsPrefs;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.Await;
import localserver.LocalApiServer;

/** The emotion panel inserts emotions, emotion codes show as images, the start syncs the sets. */
@RunWith(RobolectricTestRunner.class)
public class EmotionTest {

    @Before
    public void setUp() {
        LocalApiServer.pointApp().reset();
        LocalApiServer.signIn("1001");
    }

    @Test
    public void panelInsertsAnEmotionShownAsImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendCommentActivity.class)
                .putExtra("film_id", "101").putExtra("film_name", "星际归途");
        final SendCommentActivity activity = Robolectric.buildActivity(SendCommentActivity.class, intent).setup().get();
        EditBlogView comment = (EditBlogView) activity.findViewById(R.id.sendcomment_edit_comment);
        comment.setText("好看");
        // The cursor goes after both characters of "好看", so the emotion is added at the end.
        comment.setSelection(2);

        activity.findViewById(R.id.sendcomment_emotion_button).performClick();
        // The grid exists only after the panel opens, so the test polls for it.
        PostTests.untilWithClock(() -> activity.findViewById(R.id.emotion_grid_view) != null);
        GridView grid = (GridView) activity.findViewById(R.id.emotion_grid_view);
        // Taps position 0, the grid's first emotion.
        grid.performItemClick(null, 0, 0);

        String text = comment.getText().toString();
        // The code goes in after a space, as "[…]" at the end of the text.
        assertTrue(text, text.startsWith("好看 [") && text.endsWith("]"));
        ImageSpan[] spans = comment.getText().getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // The span ends where the text ends, so it covers the inserted code.
        assertEquals(text.length(), ((Spanned) comment.getText()).getSpanEnd(spans[0]));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emotion_panel_layout).getVisibility());
    }

    @Test
    public void startSyncsTheEmotionVersionsAndIcons() {
        // Starting the app from its splash screen is what runs the emotion sync.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until(() -> "2".equals(SettingsPrefs.getEmotionVersion(0)) && "2".equals(SettingsPrefs.getEmotionVersion(1)));
        Map<String, String> send = EmotionStorage.loadEmotionList(false);
        assertEquals(3, send.size());
        // Each loaded entry maps an emotion code to a file path, and the file must exist.
        assertTrue(new File(send.get("[微笑]")).exists());
        assertEquals(2, EmotionStorage.loadEmotionList(true).size());
    }
}
