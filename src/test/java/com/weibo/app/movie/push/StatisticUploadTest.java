/*
 * Drives the statistics service end to end under Robolectric. A user action goes to the bound
 * service through a Messenger, and the test fires the next scheduled alarm by hand. The service
 * intent that alarm starts is delivered back to the same service controller, and the test then
 * polls the shared local gateway until an upload arrives that mentions the recorded page.
 */
package com.weibo.app.movie.push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.sina.weibo.sdk.statistic.StatisticService;
import com.sina.weibo.sdk.statistic.model.UserAction;
import com.sina.weibo.sdk.statistic.net.NetEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import localserver.Await;
import localserver.PushGateway;

/** Analytics records are kept and uploaded when the timed alarm fires. */
@RunWith(RobolectricTestRunner.class)
public class StatisticUploadTest {

    @Test
    public void recordedActionIsUploadedByTheTimedAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final PushGateway gateway = PushGateway.shared();
        // The gateway is a shared instance, so it is reset first and the upload read at index 0
        // below comes from this test.
        gateway.reset();
        // Points the SDK's network engine at the local gateway, so uploads reach the gateway's
        // logUploads list that the test reads.
        NetEngine.sServerHost = gateway.apiBase();
        ServiceController<StatisticService> service = Robolectric.buildService(StatisticService.class).create();
        Message record = Message.obtain(null, StatisticService.MSG_SEND_RECORD);
        Bundle data = new Bundle();
        data.putParcelable("action", new UserAction("MoviePage", "share", "share_weibo"));
        record.setData(data);
        new Messenger(service.get().onBind(new Intent())).send(record);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        // Running the main looper lets the fired PendingIntent be processed, so a started service
        // intent is recorded on the application shadow.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // The intent goes to the controller that was already created and received the record, so
        // the stored action is still in that same service instance.
        service.withIntent(started).startCommand(0, 1);
        Await.until(() -> !gateway.logUploads.isEmpty());
        // The upload body doubles as the failure message, so a failing run shows what was actually
        // sent.
        assertTrue(gateway.logUploads.get(0), gateway.logUploads.get(0).contains("MoviePage"));
        service.destroy();
    }
}
