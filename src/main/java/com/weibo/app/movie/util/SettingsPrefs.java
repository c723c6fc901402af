/*
 * Static getters and setters over a single SharedPreferences file, fetched anew through the static
 * context on each call, so context must be assigned before any call or getPrefs throws a
 * NullPointerException. Each named accessor fixes one setting's key and default here, and every
 * put commits on the calling thread.
 */
package com.weibo.app.movie.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.app.movie.response.MineShowResult;

/**
 * 设置项的存取，文件 "setting"（与 MovieModule 中 @Named("setting") 绑定的是同一个文件）。
 * context 由 MovieApplication.initContextHolders 赋值。
 */
public class SettingsPrefs {

    public static Context context;

    /**
     * getSharedPreferences returns the same cached instance for a given name within a process, so
     * calling it on each access does not reread the file.
     */
    public static SharedPreferences getPrefs() {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // commit() writes to disk before returning, so every setter here blocks its caller until
        // the write is done.
        getPrefs().edit().putBoolean(key, value).commit();
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    public static boolean isTestServer() {
        // False until setTestServer(true) has been called.
        return getBoolean("test_server", false);
    }

    public static void setTestServer(boolean testServer) {
        putBoolean("test_server", testServer);
    }

    public static boolean isNoPic() {
        return getBoolean("no_pic", false);
    }

    /** 与 AppConfig.allowPush 同一个设置项 */
    public static boolean isPushEnabled() {
        // Defaults to true: if the key was never written, pushes count as enabled.
        return getBoolean("allow_push", true);
    }

    public static boolean isFirstLaunch() {
        // True until setFirstLaunch(false) stores otherwise, so a fresh install reads as a first
        // launch.
        return getBoolean("first_launch", true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        putBoolean("first_launch", firstLaunch);
    }

    public static int getVersionInfo() {
        // 0 when no version code has been stored yet.
        return getInt("version_code", 0);
    }

    public static void setVersionInfo(int versionCode) {
        putInt("version_code", versionCode);
    }

    public static boolean isPublisherTip() {
        return getBoolean("publisher_tip", true);
    }

    public static void setPublisherTip(boolean show) {
        putBoolean("publisher_tip", show);
    }

    public static String getGdid() {
        // Empty string when no gdid has been stored.
        return getString("gdid", "");
    }

    public static void setGdid(String gdid) {
        putString("gdid", gdid);
    }

    public static int getOpenMoviePost() {
        return getInt("open_movie_post", 0);
    }

    public static void setOpenMoviePost(int value) {
        putInt("open_movie_post", value);
    }

    /** -1 表示没有设置调试值 */
    public static int getOpenMoviePostDebug() {
        return getInt("open_movie_post_debug", -1);
    }

    public static void setOpenMoviePostDebug(int value) {
        putInt("open_movie_post_debug", value);
    }

    /** type 1: 显示用表情, 0: 发送用表情 */
    public static String getEmotionVersion(int type) {
        // The key is built from the type: type 1 reads emotion_version_1 and type 0 reads
        // emotion_version_0, and each returns "0" until a version is saved.
        return getString("emotion_version_" + type, "0");
    }

    public static void setEmotionVersion(String version, boolean isDisplay) {
        // isDisplay true maps to 1 and false to 0, the same keys getEmotionVersion reads; for
        // example setEmotionVersion("3", true) followed by getEmotionVersion(1) returns "3".
        putString("emotion_version_" + (isDisplay ? 1 : 0), version);
    }

    public static String getUpdateTime() {
        return getString("update_time", "");
    }

    public static void saveUserInfo(MineShowResult.UserInfo userInfo) {
        // A null userInfo leaves the stored values untouched. Both fields go into one commit, and
        // a null field passed to putString removes its key, so getUserName or getUserImageUrl then
        // returns "".
        if (userInfo != null) {
            getPrefs().edit().putString("user_name", userInfo.name)
                    .putString("user_image_url", userInfo.profile_image_url).commit();
        }
    }

    public static String getUserName() {
        return getString("user_name", "");
    }

    public static String getUserImageUrl() {
        return getString("user_image_url", "");
    }
}
