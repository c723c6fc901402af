/*
 * Sends a request with a rejected token through the local API server and checks, through
 * Robolectric's shadows, which activity the app starts. The first test builds the dialog activity
 * from that same intent and presses its positive button. The second sends two failing requests and
 * expects exactly one start.
 */
package com.weibo.app.movie.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.request.MineShowRequest;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import localserver.Await;
import localserver.LocalApiServer;

/** A token the server no longer accepts: its error opens the dialog on the screen in front, whose OK closes it. */
@RunWith(RobolectricTestRunner.class)
public class TokenInvalidTest {

    @Test
    public void serverTokenErrorOpensTheDialogWhoseOkClosesIt() {
        // A resumed screen for the token error to start the dialog from.
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        // Reset before the request, so the server holds no state from an earlier test.
        LocalApiServer.pointApp().reset();
        new MineShowRequest("1001", "expired-token", r -> { }, e -> { }).addToRequestQueue();
        // The request completes asynchronously, so the test waits for the start to be recorded.
        Await.until(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(TokenInvalidDialogActivity.class.getName(), started.getComponent().getClassName());
        // Paused so that the dialog activity is the one in front, as on a device.
        screen.pause();

        TokenInvalidDialogActivity dialogActivity = Robolectric.buildActivity(TokenInvalidDialogActivity.class, started)
                .setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before checking that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogActivity.isFinishing());
    }

    @Test
    public void twoTokenErrorsInARowOpenOneDialog() {
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        LocalApiServer.pointApp().reset();
        AtomicInteger errors = new AtomicInteger();
        new MineShowRequest("1001", "expired-token", r -> { }, e -> errors.incrementAndGet()).addToRequestQueue();
        new MineShowRequest("1001", "expired-token", r -> { }, e -> errors.incrementAndGet()).addToRequestQueue();
        // Both error callbacks have run at this point, so a second start would already be
        // recorded.
        Await.until(() -> errors.get() == 2);
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(TokenInvalidDialogActivity.class.getName(), started.getComponent().getClassName());
        // getNextStartedActivity took the first start; no other may remain.
        assertNull(shadowOf(screen.get()).peekNextStartedActivity());
    }
}
