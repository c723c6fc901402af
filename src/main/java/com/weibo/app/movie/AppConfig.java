/*
 * Holds process-wide configuration and session state in static fields that the rest of the program
 * reads directly. initialize fills them from package info, screen metrics, network and SIM
 * details, the stored login token and saved preferences. The setters for the boolean flags, the
 * A/B value and the movie news entry update the field and write it to SettingsPrefs only when the
 * value differs. logout and clearSession wipe the session. User info is loaded through a lazily
 * created UserInfoCache, which builds its request from the uid and accessToken held here.
 */
package com.weibo.app.movie;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.volley.Response;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.weibo.app.movie.util.DeviceIdUtil;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.response.AppStartupResult;
import com.weibo.app.movie.response.MineShowResult;
import com.weibo.app.movie.sso.SsoTokenStore;

public class AppConfig
{
  public static int appVersionCode;
  public static String appVersionName;
  public static boolean allowPush;
  public static String osVersion;
  public static DisplayMetrics displayMetrics;
  public static String deviceModel;
  public static String accessToken;
  public static String uid;
  public static boolean calMode;
  public static boolean ssoLogin;
  public static long startTimeMillis;
  /**
   * Token expiry in epoch milliseconds, compared with System.currentTimeMillis in initLoginState;
   * logout and clearSession set it back to 0.
   */
  public static long tokenExpiresTime;

  /**
   * Smaller and larger screen dimension in pixels, whatever the orientation, set by
   * initScreenMetrics.
   */
  public static int shortSide;
  public static int longSide;
  /**
   * Pixel sizes that initLayoutSizes derives from shortSide and longSide.
   */
  public static int itemWidth;
  public static int listItemWidth;
  public static int thumbWidth;
  public static int thumbSpacing;
  public static int posterHeight;
  public static float density;
  public static int densityDpi;
  public static String networkType;
  public static String networkSubtype;
  public static String operatorName;
  public static String simSerialNumber;
  public static String subscriberId;

  /**
   * Kept only until initSystemInfo replaces it with the value from DeviceIdUtil.
   */
  public static String deviceId = "000000000000000";
  public static boolean quickLogin;
  /**
   * Loaded from the ab_test preference; while abTestLocked is true, setAbTest still persists a new
   * value but leaves this field unchanged.
   */
  private static int abTest;
  private static int abTestDebugFlag;
  private static boolean abTestLocked = false;
  /**
   * Read by isAbTestOn only when the stored debug value is -1; 0 means off.
   */
  private static int abTestOverride = 0;
  private static String movieNewsDefaultUrl;
  /**
   * Built from saved preferences in initialize and replaced by setMovieNews; the three getters
   * read their values from it.
   */
  private static AppStartupResult.MovieNews movieNews;

  /**
   * Created on the first requestUserInfo call and reused after that, so the cached result and its
   * uid survive across calls.
   */
  static UserInfoCache userInfoCache;

  /**
   * Flags read from preferences default to true for cal_mode, allow_push and quick_login and to
   * false for sso_login when nothing is stored; ab_test defaults to 0 and ab_test_debug to -1.
   */
  public static void initialize(Context context)
  {
    startTimeMillis = System.currentTimeMillis();
    com.weibo.app.movie.util.AppConfig.useTestServer = SettingsPrefs.isTestServer();
    initPackageInfo(context);
    initSystemInfo(context);
    initLoginState(context);
    MovieUtils.getAid();
    calMode = SettingsPrefs.getPrefs().getBoolean("cal_mode", true);
    allowPush = SettingsPrefs.getPrefs().getBoolean("allow_push", true);
    abTest = SettingsPrefs.getPrefs().getInt("ab_test", 0);
    abTestDebugFlag = SettingsPrefs.getInt("ab_test_debug", -1);
    movieNewsDefaultUrl = SettingsPrefs.getString("movie_news_url", "http://m.weibo.cn/p/1059030002_4739");
    movieNews = new AppStartupResult.MovieNews();
    // The url is read from the same key with the same fallback as movieNewsDefaultUrl just above.
    movieNews.url = SettingsPrefs.getString("movie_news_url", "http://m.weibo.cn/p/1059030002_4739");
    movieNews.title = SettingsPrefs.getString("movie_news_title", "购票");
    movieNews.tab_name = SettingsPrefs.getString("movie_news_tab_name", "购票");
  }

  private static void initSystemInfo(Context context)
  {
    // Screen metrics must come first because initLayoutSizes computes every size from shortSide
    // and longSide.
    initScreenMetrics(context);
    initLayoutSizes();
    initNetworkInfo(context);
    initSimInfo(context);
    initDeviceModel(context);
    deviceId = DeviceIdUtil.getDeviceId(context);
    osVersion = Build.VERSION.RELEASE;
  }

  private static void initPackageInfo(Context context)
  {
    try {
      // If the lookup throws NameNotFoundException, appVersionName and appVersionCode keep their
      // old values (null and 0 on first run), and the channel lookups below still run.
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
      appVersionName = packageInfo.versionName;
      appVersionCode = packageInfo.versionCode;
    }
    catch (PackageManager.NameNotFoundException e) {
    }
    MovieUtils.getWmChannel();
    MovieUtils.getFromChannel();
  }

  private static void initScreenMetrics(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    displayMetrics = metrics;
    // Sides are stored independent of the current orientation
    if (metrics.widthPixels < metrics.heightPixels) {
      shortSide = metrics.widthPixels;
      longSide = metrics.heightPixels;
    } else {
      shortSide = metrics.heightPixels;
      longSide = metrics.widthPixels;
    }
    density = metrics.density;
    densityDpi = metrics.densityDpi;
  }

  private static void initLayoutSizes() {
    // Three columns share the width after the margin; with shortSide 1080 and dipToPx(34.0F)
    // returning 102, itemWidth is (1080 - 102) / 3 = 326.
    itemWidth = (shortSide - MovieUtils.dipToPx(34.0F)) / 3;
    listItemWidth = itemWidth;
    // Multiplying before dividing keeps precision, since 340 / 1334 alone would truncate to 0;
    // longSide 1920 gives 652800 / 1334 = 489.
    posterHeight = longSide * 340 / 1334;
    thumbWidth = (shortSide - MovieUtils.dipToPx(20.0F)) / 3;
    // Spreads the space left after three thumbs and the margin across two gaps; with shortSide
    // 1080, thumbWidth 340 and dipToPx(10.0F) returning 30, this is (1080 - 1020 - 30) / 2 = 15.
    thumbSpacing = (shortSide - 3 * thumbWidth - MovieUtils.dipToPx(10.0F)) / 2;
  }

  private static void initNetworkInfo(Context context) {
    NetworkInfo activeInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
    // With no active network, both type strings become empty rather than null.
    networkType = activeInfo == null ? "" : activeInfo.getTypeName();
    networkSubtype = activeInfo == null ? "" : activeInfo.getSubtypeName();
    operatorName = ((TelephonyManager)context.getSystemService("phone")).getNetworkOperatorName();
  }

  public static String getNetworkType() {
    return networkType;
  }

  private static void initDeviceModel(Context context) {
    deviceModel = Build.MODEL;
  }
  private static void initSimInfo(Context context) {
    TelephonyManager manager = (TelephonyManager)context.getSystemService("phone");
    simSerialNumber = manager.getSimSerialNumber();
    subscriberId = manager.getSubscriberId();
  }

  /**
   * null and the empty string both count as no token, so this is true only after initLoginState
   * loaded an unexpired token or accessToken was set otherwise.
   */
  public static boolean hasAccessToken()
  {
    return !TextUtils.isEmpty(accessToken);
  }

  private static void initLoginState(Context context)
  {
    Oauth2AccessToken loginToken = SsoTokenStore.readAccessToken(context);

    // A token whose expiry equals or precedes the current time counts as expired, and uid,
    // accessToken and tokenExpiresTime then keep their current values.
    if (loginToken.getExpiresTime() <= System.currentTimeMillis()) {
      MovieLog.info("BaseConfig", "授权过期了");
    } else {
      uid = loginToken.getUid();
      accessToken = loginToken.getToken();
      tokenExpiresTime = loginToken.getExpiresTime();
    }

    ssoLogin = SettingsPrefs.getPrefs().getBoolean("sso_login", false);
    quickLogin = SettingsPrefs.getPrefs().getBoolean("quick_login", true);
  }

  /**
   * Clears the same session state as clearSession and also turns quick login off and persists
   * that.
   */
  public static void logout(Context context) {
    uid = null;
    accessToken = null;
    tokenExpiresTime = 0L;
    SsoTokenStore.clearAccessToken(context);
    setSsoLogin(false);
    setQuickLogin(false);
  }

  /**
   * Clears the token and SSO flag like logout but leaves quickLogin as it is.
   */
  public static void clearSession(Context context) {
    uid = null;
    accessToken = null;
    tokenExpiresTime = 0L;
    SsoTokenStore.clearAccessToken(context);
    setSsoLogin(false);
  }

  public static boolean isQuickLogin() {
    return quickLogin;
  }

  public static void setSsoLogin(boolean ssoLoginState) {
    // Comparing first skips the write when nothing changed; commit writes synchronously, and the
    // same pattern is used by the other setters below.
    if (ssoLoginState != ssoLogin) {
      ssoLogin = ssoLoginState;
      SharedPreferences.Editor editor = SettingsPrefs.getPrefs().edit();
      editor.putBoolean("sso_login", ssoLoginState);
      editor.commit();
    }
  }

  public static void setQuickLogin(boolean state) {
    if (state != quickLogin) {
      quickLogin = state;
      SharedPreferences.Editor editor = SettingsPrefs.getPrefs().edit();
      editor.putBoolean("quick_login", state);
      editor.commit();
    }
  }

  public static boolean isCalMode() {
    return calMode;
  }

  public static void setCalMode(boolean calModeState) {
    if (calModeState != calMode) {
      calMode = calModeState;
      SharedPreferences.Editor editor = SettingsPrefs.getPrefs().edit();
      editor.putBoolean("cal_mode", calModeState);
      editor.commit();
    }
  }

  public static boolean isAllowPush() {
    return allowPush;
  }
  public static void setAllowPush(boolean allowPushState) {
    if (allowPushState != allowPush) {
      allowPush = allowPushState;
      SharedPreferences.Editor editor = SettingsPrefs.getPrefs().edit();
      editor.putBoolean("allow_push", allowPushState);
      editor.commit();
    }
  }

  public static boolean isFeatureEnabled() {
    return true;
  }

  public static boolean isAbTestOn() {
    // A stored debug value other than -1 takes precedence over the override
    if (-1 != SettingsPrefs.getOpenMoviePostDebug()) {
      // Any stored debug value other than -1 decides alone: 0 gives false and values such as 1 or
      // 2 give true.
      return SettingsPrefs.getOpenMoviePostDebug() != 0;
    }
    return abTestOverride != 0;
  }

  public static void setAbTest(int abTestValue) {
    if (abTestValue != abTest) {
      // Even when the field stays locked, the preference is written, so the next initialize loads
      // the new value into abTest.
      if (!abTestLocked) {
        abTest = abTestValue;
      }
      SharedPreferences.Editor editor = SettingsPrefs.getPrefs().edit();
      editor.putInt("ab_test", abTestValue);
      editor.commit();
    }
  }

  public static void setAbTestOverride(int abTestOverride) {
    // The same value is also stored through SettingsPrefs.setOpenMoviePost.
    AppConfig.abTestOverride = abTestOverride;
    SettingsPrefs.setOpenMoviePost(abTestOverride);
  }

  public static String getMovieNewsUrl() {
    // When movieNews holds an empty or null url, the built-in default link is returned; the title
    // and tab name getters below fall back the same way to their default text.
    return movieNews != null && TextUtils.isEmpty(movieNews.url) ? "http://m.weibo.cn/p/1059030002_4739" : movieNews.url;
  }

  public static String getMovieNewsTitle() {
    return movieNews != null && TextUtils.isEmpty(movieNews.title) ? "购票" : movieNews.title;
  }

  public static String getMovieNewsTabName() {
    return movieNews != null && TextUtils.isEmpty(movieNews.tab_name) ? "购票" : movieNews.tab_name;
  }

  public static void setMovieNews(AppStartupResult.MovieNews movieNewsValue) {
    // A null argument is ignored, and equals decides whether anything changes, so an equal entry
    // leaves both the field and the preferences as they are.
    if ((movieNewsValue != null) && (!movieNewsValue.equals(movieNews))) {
      movieNews = movieNewsValue;
      SharedPreferences.Editor editor = SettingsPrefs.getPrefs().edit();
      editor.putString("movie_news_url", movieNews.url);
      editor.putString("movie_news_title", movieNews.title);
      editor.putString("movie_news_tab_name", movieNews.tab_name);
      editor.commit();
    }
  }

  /**
   * The listener may be null, as refreshUserInfo passes; load first drops the cached result if the
   * logged-in uid has changed.
   */
  public static void requestUserInfo(final Response.Listener<MineShowResult> listener) {
    if (userInfoCache == null) {
      userInfoCache = new UserInfoCache();
    }
    userInfoCache.load(listener);
  }

  public static void refreshUserInfo()
  {
    // Loads with no listener, so the response is handled only by UserInfoResponseListener and the
    // cache.
    requestUserInfo(null);
  }
}
