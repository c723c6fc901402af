/*
 * Stand-in for the Weibo client app (an outside app, not available here) as the Weibo SDK's single
 * sign-on reaches it: install() puts its package and SSO service on the Robolectric device;
 * signIn()/cancel() play its authorize screen, which the SDK starts for a result, answering with the
 * token of a user the local server knows, or with a cancel.
 */
package weiboclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.sina.sso.RemoteSSO;
import com.sina.weibo.sdk.WeiboAppManager;

import org.robolectric.shadows.ShadowActivity;

import localserver.Await;
import localserver.LocalApiServer;

public final class WeiboClient {
    public static final String PACKAGE = "com.sina.weibo";
    public static final String AUTH_ACTIVITY = "com.sina.weibo.SSOActivity";
    private static final int SUPPORT_API = 10355;

    private WeiboClient() {
    }

    public static void install(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = SUPPORT_API;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName service = new ComponentName(PACKAGE, PACKAGE + ".RemoteSSOService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(WeiboAppManager.SSO_SERVICE_ACTION));
        // As on a device: unbinding does not report a disconnect.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent bind = new Intent(WeiboAppManager.SSO_SERVICE_ACTION).setPackage(PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, new RemoteSSO.Stub() {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }

            @Override
            public String getActivityName() {
                return AUTH_ACTIVITY;
            }

            @Override
            public boolean isAppInWhiteList(String packageName, String sign) {
                return true;
            }
        });
    }

    /** The authorize screen the app started signs in the user with this id and returns its token. */
    public static void signIn(Activity app, String userId) {
        JsonObject user = LocalApiServer.shared().store.find("users", "id", userId);
        Intent token = new Intent();
        token.putExtra("uid", userId);
        token.putExtra("access_token", user.get("token").getAsString());
        token.putExtra("expires_in", user.get("sso_expires_in").getAsString());
        answer(app, Activity.RESULT_OK, token);
    }

    public static void cancel(Activity app) {
        answer(app, Activity.RESULT_CANCELED, null);
    }

    /** The authorize screen's answer as given (a result without a token, an error ...). */
    public static void answer(final Activity app, int resultCode, Intent data) {
        // started for a result (the app's own starts have no request code); quick sign-in starts it once the client's service is bound
        Await.until(() -> shadowOf(app).peekNextStartedActivityForResult() != null
                && shadowOf(app).peekNextStartedActivityForResult().requestCode >= 0);
        ShadowActivity.IntentForResult request = shadowOf(app).getNextStartedActivityForResult();
        if (!AUTH_ACTIVITY.equals(request.intent.getComponent().getClassName())) {
            throw new AssertionError("not the client's authorize screen: " + request.intent);
        }
        shadowOf(app).receiveResult(request.intent, resultCode, data);
    }
}
