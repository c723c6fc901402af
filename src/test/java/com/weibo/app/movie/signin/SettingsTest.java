/*
 * Covers the Settings and About screens against the local API server, with each test starting
 * signed out. Logout must clear the SSO token, the app token and the web cookies, then finish with
 * result code 1. The push toggle reads and writes the user's allow_push on the server, while
 * calendar mode and cache clearing change only local state. The rate entry runs with activity
 * resolution checked, and About reveals the build on the fifth tap, confirms before dialing and
 * links the Weibo page.
 */
package com.weibo.app.movie.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.settings.AboutActivity;
import com.weibo.app.movie.settings.SettingsActivity;
import com.weibo.app.movie.sso.SsoTokenStore;
import com.weibo.app.movie.util.SettingsPrefs;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localserver.Await;
import localserver.LocalApiServer;

/** Log out, the rest of Settings, About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private LocalApiServer server;
    private Application app;

    @Before
    public void setUp() {
        // The server is pointed at without signing in and then reset, so a test that needs a user
        // signs in itself.
        server = LocalApiServer.pointApp();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        SigninTests.signedOut();
    }

    private static AlertDialog latestDialog() {
        // The cast holds because every dialog these tests read is an AlertDialog, whose positive
        // button is needed.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog delivers its button clicks through the main looper. */
    private static void confirmLatestDialog() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutAfterConfirmClearsTokenAndCookiesAndReturnsOne() {
        // The saved token expires one hour from now, so it is still valid when logout runs.
        SsoTokenStore.save(app, new Oauth2AccessToken("1001", "token-1001", System.currentTimeMillis() + 3600000));
        LocalApiServer.signIn("1001");
        CookieManager.getInstance().setCookie("http://m.weibo.cn", "SUB=abc");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.logout_button).performClick();
        confirmLatestDialog();

        assertFalse(AppConfig.hasAccessToken());
        // After logout, the store still returns a token object, but with an empty token string.
        assertEquals("", SsoTokenStore.readAccessToken(app).getToken());
        assertEquals(null, CookieManager.getInstance().getCookie("http://m.weibo.cn"));
        // Result code 1 is Activity.RESULT_FIRST_USER, not RESULT_OK, and the screen is finishing.
        assertEquals(1, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushSwitchFollowsTheServerAndUpdateCheckShowsTheNewVersion() {
        LocalApiServer.signIn("1001");
        // The server reports push as off before the screen opens. The screen fetches it
        // asynchronously, so the test waits for AppConfig to follow.
        server.store.find("users", "id", "1001").addProperty("allow_push", false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final ToggleButton push = (ToggleButton) settings.findViewById(R.id.push_msg_toggle);
        Await.until(() -> !AppConfig.isAllowPush());
        assertFalse(push.isChecked());
        assertFalse(SettingsPrefs.isPushEnabled());

        // One tap turns push on in AppConfig, in the local prefs and in the server's user record.
        push.performClick();
        Await.until(() -> AppConfig.isAllowPush());
        assertTrue(push.isChecked());
        assertTrue(SettingsPrefs.isPushEnabled());
        assertTrue(server.store.find("users", "id", "1001").get("allow_push").getAsBoolean());

        settings.findViewById(R.id.update_layout).performClick();
        // The update check answers asynchronously, so the test polls until a dialog appears.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本 1.1", shadowOf(latestDialog()).getTitle().toString());
        confirmLatestDialog();
        // Confirming the update opens the download path under the server's base URL.
        assertEquals(server.baseUrl() + "/download/movie-1.1.apk", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void calendarModeAndClearCacheWorkLocally() throws Exception {
        FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "x.bin"));
        // 2048 bytes is shown as 2048 / 1024 = 2.0K, and after clearing the text reads 0K.
        out.write(new byte[2048]);
        out.close();
        // Calendar mode is read first because its starting value is not fixed. The toggle must
        // invert whatever it was.
        boolean calMode = AppConfig.isCalMode();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView size = (TextView) settings.findViewById(R.id.cache_size_text);
        assertEquals("2.0K", size.getText().toString());
        // Logout is hidden while signed out.
        assertEquals(View.GONE, settings.findViewById(R.id.logout_button).getVisibility());

        settings.findViewById(R.id.movie_notify_toggle).performClick();
        assertEquals(!calMode, AppConfig.isCalMode());
        // Passing calMode as the default means a missing key reads as unchanged and fails this
        // check.
        assertEquals(!calMode, SettingsPrefs.getPrefs().getBoolean("cal_mode", calMode));

        settings.findViewById(R.id.clear_cache_layout).performClick();
        assertEquals("0K", size.getText().toString());
        assertFalse(new File(app.getCacheDir(), "x.bin").exists());
    }

    @Test
    public void rateWithoutAnAppStoreKeepsSettingsOpen() {
        // With activity checking on, startActivity throws when nothing resolves the intent. The
        // screen must handle that and stay open.
        shadowOf(app).checkActivities(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rate_layout).performClick();
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aboutShowsVersionBuildAfterFiveTapsDialsAndLinksTheWeiboPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = (TextView) about.findViewById(R.id.version_text);
        assertEquals("Android " + AppConfig.appVersionName + "版", version.getText().toString());
        // Four taps leave the build line hidden, and the fifth reveals it with the version code.
        for (int i = 0; i < 4; i++) {
            version.performClick();
        }
        assertEquals(View.GONE, about.findViewById(R.id.build_text).getVisibility());
        version.performClick();
        assertEquals("Build " + AppConfig.appVersionCode, ((TextView) about.findViewById(R.id.build_text)).getText().toString());

        about.findViewById(R.id.phone_text).performClick();
        // The phone entry asks for confirmation first, and only the confirmed dialog starts an
        // ACTION_DIAL intent.
        confirmLatestDialog();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-000-000", dial.getDataString());

        about.findViewById(R.id.sina_weibo_text).performClick();
        assertEquals("http://m.weibo.cn/u/1234567890", shadowOf(about).getNextStartedActivity().getDataString());
    }
}
