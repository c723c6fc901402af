/*
 * Calls AppConfig's static user-info requests against the local API server. uid and token are set
 * on AppConfig directly, and one shared listener collects each response in results. mark() adds a
 * record for user 1001 to a server collection, so a later /me/show reports a higher count.
 */
package com.weibo.app.movie.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.response.MineShowResult;
import com.weibo.app.movie.util.SettingsPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** AppConfig.requestUserInfo / refreshUserInfo: the signed-in user's counts from /me/show. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private LocalApiServer server;
    private final List<MineShowResult> results = new ArrayList<MineShowResult>();
    /**
     * Null responses are kept as well, so the no-token test can see one.
     */
    private final Response.Listener<MineShowResult> listener = new Response.Listener<MineShowResult>() {
        @Override
        public void onResponse(MineShowResult response) {
            results.add(response);
        }
    };

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
    }

    /**
     * A store entry of the kind /me/show counts for that user.
     */
    private void mark(String collection, String filmId) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", "1001");
        m.addProperty("film_id", filmId);
        server.store.list(collection).add(m);
    }

    @Test
    public void countsFollowTheServerState() {
        AppConfig.uid = "1001";
        AppConfig.accessToken = "token-1001";
        AppConfig.requestUserInfo(listener);
        Await.until(() -> results.size() == 1);
        MineShowResult before = results.get(0);
        // The request also saves the user's name into SettingsPrefs.
        assertEquals("影迷小王", SettingsPrefs.getUserName());

        // after a login the app refreshes without a listener; a later request sees the new state
        mark("wanttosee", "9901");
        mark("haveseen", "9902");
        // refreshUserInfo takes no listener, so the wait is on the server's call log instead of on
        // results.
        AppConfig.refreshUserInfo();
        Await.until(() -> server.receivedAt("/me/show").size() == 2);
        AppConfig.requestUserInfo(listener);
        Await.until(() -> results.size() == 2);
        // One want-to-see mark and one have-seen mark were added, so each count rises by exactly
        // 1.
        assertEquals(before.wantosee_count + 1, results.get(1).wantosee_count);
        assertEquals(before.haveseen_count + 1, results.get(1).haveseen_count);
    }

    @Test
    public void withoutATokenNoTokenIsSentAndTheListenerGetsNull() {
        AppConfig.uid = null;
        AppConfig.accessToken = null;
        AppConfig.requestUserInfo(listener);
        Await.until(() -> results.size() == 1);
        // With no token the listener is still called, with null.
        assertNull(results.get(0));
        // The only recorded request carries no token parameter at all.
        assertFalse(server.receivedAt("/me/show").get(0).params.containsKey("token"));
    }
}
