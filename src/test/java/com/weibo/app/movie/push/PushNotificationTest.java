/*
 * Robolectric tests of what the app does with push messages, run through a fresh PushRig per test.
 * Pushes arrive either through the gateway after channelUp or straight through PushService via
 * notifyDirectly. payload builds the message, appNotification finds the resulting notification,
 * and stat looks for the receive and open records sent to the movie server. The cases cover the
 * icon layout and its scheme, the push switch, held pushes replayed on screen-on, dismissal, and
 * dialog pushes.
 */
package com.weibo.app.movie.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sina.push.service.SinaPushService;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.AppStartupResult;
import com.weibo.app.movie.util.ActionReporter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pushes become notifications, the switch, dismissal, local replay, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * The scheme carries push_id 77, the id that the notification's intent and the receive and
     * open records are checked for.
     */
    private static final String SCHEME = "movieapp://movie_page?movie_id=1&push_id=77";
    private PushRig rig;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        rig = new PushRig();
        notifications = (NotificationManager) rig.app.getSystemService(Context.NOTIFICATION_SERVICE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 300 by 150 RGB image encoded as PNG and served at /img/icon.png, for pushes that
        // ask for an icon.
        ImageIO.write(new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB), "png", png);
        rig.server.page("/img/icon.png", png.toByteArray());
    }

    @After
    public void tearDown() {
        rig.tearDown();
    }

    /**
     * Builds a scheme push for app 1001 with title, content, scheme, the given display type and
     * the icon URL; a null icon still adds the key, as JSON null.
     */
    private static String payload(int display, String icon) {
        JsonObject extra = new JsonObject();
        extra.addProperty("type", PushData.PUSH_TYPE_SCHEME);
        extra.addProperty("t", "新片上映");
        extra.addProperty("c", "今日首映");
        extra.addProperty("s", SCHEME);
        extra.addProperty("push_display_type", display);
        extra.addProperty("push_icon_url", icon);
        JsonObject json = new JsonObject();
        json.addProperty("app-id", 1001);
        json.add("extra", extra);
        return json.toString();
    }

    /**
     * True if any push_stats record has both the given action key and the given push id.
     */
    private boolean stat(String action, String pushId) {
        for (JsonObject s : rig.server.store.list("push_stats")) {
            if (action.equals(s.get("action_key").getAsString()) && pushId.equals(s.get("push_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The app's own notification (the push service's foreground notification aside). */
    private Notification appNotification() {
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if (n.contentIntent != null) {
                return n;
            }
        }
        return null;
    }

    /** A push straight from the SDK receiver, as SDKMsgReceiver hands it on. */
    private Notification notifyDirectly() throws Exception {
        // startService only queues the intent; runServices then creates PushService and runs its
        // start command.
        rig.app.startService(new Intent(rig.app, PushService.class).putExtra(PushService.KEY_PAYLOAD,
                payload(PushData.VIEW_TYPE_NORMAL, null)));
        rig.runServices();
        return appNotification();
    }

    private void holdPushesAllDay() {
        // A global hold window from one second after midnight to one second before the next, so
        // the test's time falls inside it.
        AppStartupResult.LocalPush window = new AppStartupResult.LocalPush();
        window.type = PushData.PUSH_DATA_TYPE_GLOBAL;
        window.start = "00:00:01";
        window.end = "23:59:59";
        new LocalPushConfig().saveLocalPushConfig(window);
    }

    @Test
    public void gatewayPushBecomesNotificationWithIconThatOpensItsScheme() {
        rig.channelUp();
        rig.gateway.push("m1", payload(PushData.VIEW_TYPE_WITH_ICON, rig.server.baseUrl() + "/img/icon.png"));
        rig.await(() -> appNotification() != null);
        Notification n = appNotification();
        // The with-icon display type selects view_notification_five as the custom content view.
        assertEquals(R.layout.view_notification_five, n.contentView.getLayoutId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SCHEME, open.getDataString());
        assertEquals("77", open.getStringExtra("push_id"));
        rig.await(() -> stat("push_receive", "77"));

        // Hands the content intent to the reporter as opening the notification would, which sends
        // the open record.
        ActionReporter.handlePushIntent(rig.app, open);
        rig.await(() -> stat("push_open", "77"));
    }

    @Test
    public void switchedOffPushShowsNothingAndClosesTheSdk() {
        rig.channelUp();
        // Push is switched off after the channel is up; the next message then stops
        // SinaPushService, which leaves the rig's service map, and shows nothing.
        AppConfig.setAllowPush(false);
        rig.gateway.push("m2", payload(PushData.VIEW_TYPE_NORMAL, null));
        rig.await(() -> !rig.running(SinaPushService.class));
        assertNull(appNotification());
    }

    @Test
    public void heldPushIsReplayedAtTheFirstScreenOnInsideTheWindow() throws Exception {
        holdPushesAllDay();
        notifyDirectly();
        rig.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        rig.await(() -> stat("push_receive", "427"));
        // The replay is recorded under push id 427, and the replayed notification carries the same
        // id.
        Notification replay = appNotification();
        assertEquals("427", shadowOf(replay.contentIntent).getSavedIntent().getStringExtra("push_id"));
    }

    @Test
    public void dismissedNotificationIsNotReplayed() throws Exception {
        holdPushesAllDay();
        Notification n = notifyDirectly();
        // Starting the notification's delete intent acts out the dismissal; the screen-on
        // afterwards starts no service, so nothing is replayed.
        rig.app.startService(shadowOf(n.deleteIntent).getSavedIntent());
        rig.runServices();
        rig.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(rig.app).peekNextStartedService());
    }

    @Test
    public void dialogPushShowsDialogWhoseButtonRunsItsAction() {
        rig.channelUp();
        // A dialog message: mps gives the title, content and button text, and acts gives the
        // action the button runs, with the scheme as its argument.
        rig.gateway.push("d1", "{\"app-id\":1001,\"mps\":{\"type\":0,\"title\":\"新版本\",\"content\":\"去看看\","
                + "\"act-button\":\"打开\"},\"acts\":[{\"fun\":\"4\",\"args\":[\"" + SCHEME + "\"]}]}");
        rig.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(rig.app).getNextStartedActivity();
        assertEquals(SCHEME, started.getDataString());
        // A dialog push opens its scheme without leaving a notification behind.
        assertNull(appNotification());
    }
}
