/*
 * Tests Weibo sign-in from the caller's side, with WeiboClient playing the login screen's answers
 * and a local API server recording what the app sends. setUp resets the server and clears the
 * static session, so each test starts signed out. The callback's three methods and the
 * LoginSuccessEvent handler all append to calls, so a test checks both which of them fired and in
 * what order. Helpers read the requests the server recorded. The last test saves a token with
 * SsoTokenStore and reads it back through AppConfig.initialize, as the next start would.
 */
package com.weibo.app.movie.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.push.PushRegistrar;
import com.weibo.app.movie.sso.LoginCallback;
import com.weibo.app.movie.sso.SsoTokenStore;
import com.weibo.app.movie.sso.WeiboAuthLoginActivity;
import com.weibo.app.movie.sso.WeiboLoginLauncher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import localserver.Await;
import localserver.LocalApiServer;
import weiboclient.WeiboClient;

/** Signing in with Weibo, and the saved token at the next start. */
@RunWith(RobolectricTestRunner.class)
public class WeiboLoginTest {
    private LocalApiServer server;
    private Application app;
    /**
     * Entries in the order they arrive, so a test compares the toString, for example "[event,
     * success]", rather than single flags.
     */
    private final List<String> calls = new ArrayList<String>();
    private final LoginCallback callback = new LoginCallback() {
        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public void onException(WeiboException e) {
            calls.add("error");
        }
    };

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Without this, a token left by an earlier test would count as a session here, because
        // AppConfig's fields are static.
        SigninTests.signedOut();
    }

    /**
     * Only receives events while this instance is registered on the default EventBus, which only
     * the first test does, so only that test can see "event".
     */
    public void onEvent(LoginSuccessEvent event) {
        calls.add("event");
    }

    /**
     * The launcher only starts an activity, so the test catches that intent from the shadow
     * application and builds the login screen from it, taking it through setup.
     */
    private WeiboAuthLoginActivity startLogin() {
        WeiboLoginLauncher.withContext(app).startLogin(callback);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WeiboAuthLoginActivity.class, intent).setup().get();
    }

    /**
     * True if any recorded request to the path carried token "token-1001", the token the first
     * test expects to be issued for uid 1001.
     */
    private boolean sentWithToken(String path) {
        for (LocalApiServer.Call c : server.receivedAt(path)) {
            if ("token-1001".equals(c.param("token"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The error parameter of each recorded /oauth/authorfailure request, in the order received;
     * empty if nothing failed.
     */
    private List<String> reportedFailures() {
        List<String> errors = new ArrayList<String>();
        for (LocalApiServer.Call c : server.receivedAt("/oauth/authorfailure")) {
            errors.add(c.param("error"));
        }
        return errors;
    }

    @Test
    public void signInSavesTheTokenFetchesTheUserAndTellsTheCaller() {
        WeiboClient.install(app);
        PushRegistrar.getInstance().setGdid("gdid-1");
        // Registering before the login starts lets the LoginSuccessEvent reach onEvent.
        EventBus.getDefault().register(this);
        WeiboAuthLoginActivity login = startLogin();
        WeiboClient.signIn(login, "1001");
        Await.until(() -> sentWithToken("/me/show") && sentWithToken("/oauth/authorize") && sentWithToken("/oauth/register"));
        // The default bus is shared by the whole process, so unregistering keeps later tests'
        // events out of this test's list.
        EventBus.getDefault().unregister(this);

        assertEquals("[event, success]", calls.toString());
        assertEquals("1001", AppConfig.uid);
        assertEquals("token-1001", AppConfig.accessToken);
        assertEquals("token-1001", SsoTokenStore.readAccessToken(app).getToken());
        // The server keeps the expiry in seconds and AppConfig keeps it in milliseconds: 3600000
        // ms would be stored as "3600".
        assertEquals(String.valueOf(AppConfig.tokenExpiresTime / 1000),
                server.store.find("users", "id", "1001").get("sso_expire").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
        assertTrue(reportedFailures().isEmpty());
    }

    @Test
    public void cancelInvalidTokenAndErrorReachTheCallerAndReportAsWritten() {
        WeiboClient.install(app);
        // Quick login (on by default) cancelled: no report, and quick login is off from then on.
        WeiboAuthLoginActivity login = startLogin();
        WeiboClient.cancel(login);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        assertFalse(AppConfig.isQuickLogin());

        // A result without a valid token: reported as C0000, nothing saved, no success.
        login = startLogin();
        // The answer carries only a code and no token, so it counts as a failure (C0000) and not
        // as a sign-in.
        WeiboClient.answer(login, Activity.RESULT_OK, new Intent().putExtra("code", "abc"));
        Await.until(() -> reportedFailures().size() == 1);
        assertFalse(AppConfig.hasAccessToken());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());

        // A client error in the normal flow.
        login = startLogin();
        WeiboClient.answer(login, Activity.RESULT_CANCELED, new Intent().putExtra("error", "denied"));
        Await.until(() -> reportedFailures().size() == 2);

        // The tokenless answer is missing here: it produced a report but called none of the
        // callback's methods.
        assertEquals("[cancel, error]", calls.toString());
        assertEquals("[C0000, E0000]", reportedFailures().toString());
    }

    @Test
    public void nextStartReadsTheSavedTokenAndAnExpiredOneIsLoggedOut() {
        SsoTokenStore.save(app, new Oauth2AccessToken("1002", "token-1002", System.currentTimeMillis() + 3600000));
        AppConfig.initialize(app);
        assertEquals("1002", AppConfig.uid);
        assertTrue(AppConfig.hasAccessToken());

        // Clearing the session makes the second initialize decide from the saved token alone, not
        // from the uid the first one set.
        SigninTests.signedOut();
        // This token expired one second ago, so initialize must treat the user as logged out.
        SsoTokenStore.save(app, new Oauth2AccessToken("1002", "token-1002", System.currentTimeMillis() - 1000));
        AppConfig.initialize(app);
        assertFalse(AppConfig.hasAccessToken());
    }
}
