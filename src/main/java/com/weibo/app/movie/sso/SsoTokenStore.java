package com.weibo.app.movie.sso;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token (uid, token, expiry time in milliseconds) in its own preferences file.
 */
public class SsoTokenStore {
    private static final String PREFS_NAME = "weibo_sso_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_EXPIRES_TIME = "expires_time";

    public static void save(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        getPrefs(context).edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
                .commit();
    }

    /**
     * Never null: with nothing saved the token is empty and its expiry time is 0.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences prefs = getPrefs(context);
        return new Oauth2AccessToken(prefs.getString(KEY_UID, ""), prefs.getString(KEY_TOKEN, ""),
                prefs.getLong(KEY_EXPIRES_TIME, 0));
    }

    public static void clearAccessToken(Context context) {
        getPrefs(context).edit().clear().commit();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
