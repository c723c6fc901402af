/*
 * Robolectric tests of the push channel built on PushRig. setUp brings the channel up before every
 * test, so each starts with the gateway connected and a gdid stored on the movie server. The tests
 * check that gdid, the heartbeat alarm, the reconnect after the gateway drops, and the command the
 * screen-on broadcast sends to the push service.
 */
package com.weibo.app.movie.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sina.push.message.MessageType;
import com.sina.push.service.SinaPushService;
import com.weibo.app.movie.util.SettingsPrefs;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The push channel comes up and registers its gdid; heartbeats and reconnects. */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {
    private PushRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new PushRig();
        rig.channelUp();
    }

    @After
    public void tearDown() {
        rig.tearDown();
    }

    @Test
    public void channelUpRegistersGdidWithTheMovieServer() {
        JsonObject device = rig.server.store.list("push_devices").get(0);
        String gdid = device.get("gdid").getAsString();
        // The gdid ends with the device key the gateway saw at registration and is also kept in
        // the app's settings.
        assertTrue(gdid, gdid.endsWith("_" + rig.gateway.registrations.get(0).get("device_key")));
        assertEquals(gdid, SettingsPrefs.getGdid());
        assertTrue(rig.running(SinaPushService.class));
    }

    @Test
    public void heartbeatAlarmSendsHeartbeatAndDroppedConnectionIsRetried() throws Exception {
        rig.await(() -> heartbeatAlarm() != null);
        int before = count(MessageType.HEARTBEAT);
        // Robolectric never fires alarms by itself: the clock is moved forward, then the alarm's
        // PendingIntent is sent by hand.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(271));
        heartbeatAlarm().send();
        rig.await(() -> count(MessageType.HEARTBEAT) > before);

        // Resetting the gateway drops the client; the wait passes only once the app has connected
        // again.
        rig.gateway.reset();
        rig.await(() -> rig.gateway.hasClient());
    }

    /** Screen-on has the push SDK check its connection: the push service gets command 605 within 3 s. */
    @Test
    public void screenOnSendsTheConnectionCheckToThePushService() throws Exception {
        rig.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent command = shadowOf(rig.app).peekNextStartedService();
        assertEquals(605, command.getIntExtra("key.command", 0));
        // Resolving through the package manager checks which service the command would reach.
        assertEquals(SinaPushService.class.getName(), rig.app.getPackageManager().resolveService(command, 0).serviceInfo.name);
        rig.runServices();
    }

    /**
     * The scheduled alarm whose PendingIntent carries the heartbeat action, or null while none is
     * set.
     */
    private PendingIntent heartbeatAlarm() {
        AlarmManager alarms = (AlarmManager) rig.app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            if ("com.sina.heartbeat.action.1001".equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                return a.operation;
            }
        }
        return null;
    }

    /**
     * How many messages of the given type the gateway has received so far.
     */
    private int count(int type) {
        int n = 0;
        for (int t : rig.gateway.received) {
            if (t == type) {
                n++;
            }
        }
        return n;
    }
}
