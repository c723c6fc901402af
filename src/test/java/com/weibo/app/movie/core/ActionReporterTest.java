/*
 * Sends reports through ActionReporter's static methods and reads back what the local API server
 * recorded. Calls are grouped by their sp parameter because they can arrive in any order. The
 * heartbeat test rewrites the last-sent time stored under push_hb_lt to make a day pass.
 */
package com.weibo.app.movie.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.SettingsPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** Action reports reach /oauth/addbrowse with their params; push heartbeats go at most once in 24 h. */
@RunWith(RobolectricTestRunner.class)
public class ActionReporterTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        // reset() gives each test an empty store and call log, so the counts start from zero.
        server = LocalApiServer.pointApp();
        server.reset();
    }

    @Test
    public void reportsReachTheServerWithTheirParams() {
        ActionReporter.reportAction("30000040");
        ActionReporter.reportActionWithParam("app_open_ad_click", "30000170");
        ActionReporter.reportActionWithParams("share_click", "30000100", "weibo", "");
        // The requests are sent asynchronously, so the test waits on the server's stored reports.
        Await.until(() -> server.store.list("browse_reports").size() == 3);

        // Keyed by sp because arrival order is not fixed.
        Map<String, Map<String, String>> bySp = new HashMap<String, Map<String, String>>();
        for (LocalApiServer.Call call : server.receivedAt("/oauth/addbrowse")) {
            bySp.put(call.param("sp"), call.params);
            assertEquals("Android", call.param("os_n"));
        }
        assertFalse(bySp.get("30000040").containsKey("action_key"));
        assertEquals("app_open_ad_click", bySp.get("30000170").get("action_key"));
        Map<String, String> full = bySp.get("30000100");
        assertEquals("share_click", full.get("action_key"));
        assertEquals("weibo", full.get("destination"));
        // The empty last argument leaves type_review out of the request instead of sending it
        // empty.
        assertFalse(full.containsKey("type_review"));
    }

    @Test
    public void pushHeartbeatIsSentOnceADayWithTheCallsCounted() {
        ActionReporter.reportPushStatLimited("weibo");
        // The first call goes out at once, since nothing has been sent before.
        Await.until(() -> server.receivedAt("/oauth/addpushstat").size() == 1);
        ActionReporter.reportPushStatLimited("weibo");
        // Within 24 h of that send, these two calls are held back and only counted.
        ActionReporter.reportPushStatLimited("weibo");
        // a day later: the next call goes out and carries the held-back calls
        SettingsPrefs.putLong("push_hb_lt", System.currentTimeMillis() / 1000 - 25 * 3600);
        // The stored time is 25 * 3600 = 90000 s back, past the 86400 s of a day, so this call is
        // sent; the division by 1000 keeps the value in seconds.
        ActionReporter.reportPushStatLimited("weibo");
        Await.until(() -> server.receivedAt("/oauth/addpushstat").size() == 2);

        List<LocalApiServer.Call> sent = server.receivedAt("/oauth/addpushstat");
        assertEquals("1", sent.get(0).param("save_num"));
        // save_num 4 counts all four calls, including the one already sent.
        assertEquals("4", sent.get(1).param("save_num"));
        assertEquals("weibo", sent.get(1).param("save_from"));
        assertEquals("android_save", sent.get(1).param("action_key"));
    }
}
