/*
 * Static helpers shared across the app for unit conversion, channel strings, network checks, text
 * and time formatting, hashing, and launching screens. Most helpers reach the application through
 * MovieApplication.getAppContext() and AppConfig rather than through arguments. The class keeps
 * lazily filled static state: two channel caches read once from manifest meta-data, and one
 * reusable Toast. The Wi-Fi check isWifiConnected feeds getIpAddress and the image compression
 * settings, and isAppForeground decides whether restoreMainActivity launches MainActivity.
 */
package com.weibo.app.movie.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.AidTask;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.activity.MainActivity;
import com.weibo.app.movie.emotion.EmotionUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;

/**
 * 提供一些常用的方法
 */
public class MovieUtils {

    private static int counter = 0;
    /**
     * Filled on the first getWmChannel call and kept for the life of the process; nothing resets
     * it.
     */
    private static String wmChannelCache = null;
    /**
     * Filled once by getFromChannel, which also prefixes it with the version, so later version
     * changes within the process are not reflected.
     */
    private static String fromChannelCache = null;

    /**
     * One shared Toast, so a new message replaces the text of the one on screen instead of queuing
     * another toast.
     */
    private static Toast toast = null;

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so a 20-byte SHA-1 digest
     * becomes 40 characters.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // The byte is sign-extended before the shift, so the mask is what limits the value to
            // 0..15; for (byte)0xAB this gives 0xA, then 0xB on the second pass.
            int nibble = (b >>> 4) & 0x0F;
            // 先写高四位，再写低四位
            for (int pass = 0; pass < 2; pass++) {
                // Values 0..9 map to '0'..'9' and 10..15 to 'a'..'f'; for example 12 gives 'a' + 2
                // = 'c'.
                char hexDigit = (char) (nibble >= 0 && nibble <= 9 ? '0' + nibble : 'a' + (nibble - 10));
                hex.append(hexDigit);
                nibble = b & 0x0F;
            }
        }
        return hex.toString();
    }

    public static String sha1(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        // ISO-8859-1 encodes each char as one byte, so str.length() equals the byte count here;
        // chars outside that charset are encoded as '?'.
        md.update(str.getBytes("iso-8859-1"), 0, str.length());
        return bytesToHex(md.digest());
    }

    public static int dipToPx(float dip) {
        // The cast truncates toward zero, unlike spToPx which rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, AppConfig.displayMetrics);
    }

    public static int spToPx(float spValue) {
        // Adding 0.5 rounds to the nearest pixel: 14sp at scaledDensity 2.75 gives 38.5 + 0.5 =
        // 39.
        return (int) (spValue * AppConfig.displayMetrics.scaledDensity + 0.5f);
    }

    public static String getWmChannel() {
        if (wmChannelCache == null) {
            wmChannelCache = readMetaData("WEIBO_MOVIE_WM");
            // The first character of the meta-data value is dropped; the cached string is the
            // remainder.
            wmChannelCache = wmChannelCache.substring(1);
            return wmChannelCache;
        } else {
            return wmChannelCache;
        }
    }

    public static String getFromChannel() {
        if (fromChannelCache == null) {
            fromChannelCache = readMetaData("WEIBO_MOVIE_FROM");
            fromChannelCache = fromChannelCache.substring(1);
            // The version has its dots removed: version "2.3.1" with meta-data "x1234" yields "86"
            // + "231" + "9" + "1234" = "8623191234".
            fromChannelCache = "86" + AppConfig.appVersionName.replace(".", "") + "9" + fromChannelCache;
            return fromChannelCache;
        } else {
            return fromChannelCache;
        }
    }

    /**
     * Returns the string value for the key from the application's manifest meta-data, or null if
     * the package lookup fails.
     */
    private static String readMetaData(String metaName) {
        String metaData = null;
        try {
            Context mContext = MovieApplication.getAppContext();
            metaData = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString(metaName);
        } catch (PackageManager.NameNotFoundException e) {
            MovieLog.error("CommonUtils", e.getMessage(), e.getCause());
        }

        return metaData;
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network is connected or still connecting; a
     * null context or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            boolean result = false;
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo.State mobileNetworkInfoState = NetworkInfo.State.UNKNOWN;
                NetworkInfo.State wifiNetworkInfoState = NetworkInfo.State.UNKNOWN;

                // Either lookup can return null on devices without that radio, so the state stays
                // UNKNOWN and counts as not available.
                NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null)
                    mobileNetworkInfoState = mobileInfo.getState();

                NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null)
                    wifiNetworkInfoState = wifiInfo.getState();

                if (mobileNetworkInfoState == NetworkInfo.State.CONNECTED
                        || mobileNetworkInfoState == NetworkInfo.State.CONNECTING) {
                    result = true;

                }
                if (wifiNetworkInfoState == NetworkInfo.State.CONNECTED || wifiNetworkInfoState == NetworkInfo.State.CONNECTING) {
                    result = true;

                }
            } catch (Exception e) {
                MovieLog.error("CommonUtils", "判断网络状态异常",  e);

            }
            return result;
        }
    }

    /**
     * Returns true for null or for an empty Uri, CharSequence, Collection, Map or array; any other
     * non-null object counts as non-empty.
     */
    public static boolean isEmpty(Object array) {
        boolean r = true;
        if (array != null) {
            if (array instanceof Uri) {
                // An empty Uri is detected through its string form, since Uri has no length of its
                // own.
                r = ((Uri) array).toString().length() == 0;
            } else if (array instanceof CharSequence) {
                r = ((CharSequence) array).length() == 0;
            } else if (array instanceof Collection<?>) {
                r = ((Collection<?>) array).isEmpty();
            } else if (array instanceof Map<?, ?>) {
                r = ((Map<?, ?>) array).isEmpty();
            } else if (array.getClass().isArray()) {
                r = Array.getLength(array) == 0;
            } else {
                r = false;
            }
        }
        return r;
    }
    
    /**
     * Reuses the single Toast created with the application context; a null msg shows nothing and
     * just returns the existing toast.
     */
    public static Toast showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MovieApplication.getAppContext().getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        if (msg != null) {
            toast.setText(msg);
            toast.show();
        }
        return toast;
    }
    
    /**
     * 分析字符特点 计算其长度：单字节字符计半个，其余字符计一个
     * 
     * @param content  文本内容
     * @return  总长度
     */
    public static float getCharLength(String content) {
        float charLength = 0;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // A char counts as half only if classifyChar returns 1 and it encodes to a single byte
            // in the platform default charset; two such chars plus one other char total 2.0.
            if (EmotionUtils.classifyChar(c) == 1) {
                if (String.valueOf(c).getBytes().length == 1) {
                    charLength += 0.5f;
                } else {
                    charLength++;
                }
            } else {
                charLength++;
            }
        }
        return charLength;
    }
    
    /**
     * @param content  编辑框扩展输类
     * @param start  起始位置
     * @return 删除后的内容
     */
    public static Editable deleteEmotion(Editable content, int start) {
        // 删除表情图标
        ImageSpan lastSpan[] = content.getSpans(0, start, ImageSpan.class);
        // Looks for an emotion image span that ends exactly at the cursor, scanning from the last
        // span back, so the whole emoticon is removed in one step.
        if (lastSpan.length > 0) {
            int s = 0;
            int e = 0;
            ImageSpan is = null;
            for (int i = lastSpan.length - 1; i >= 0; i--) {
                is = lastSpan[i];
                e = content.getSpanEnd(is);
                if (e == start) {
                    break;
                }
            }
            // e is only equal to start when the loop broke on a match, so is then holds that span.
            if (e == start) {
                s = content.getSpanStart(is);
                content.delete(s, e);
                return content;
            }
            // No span ends at the cursor, so only the single character before it is deleted.
            int end = start;
            int begin = end - 1;
            content.delete(begin, end);
            return content;
        }
        // With no image spans before the cursor, a plain one-character backspace is done.
        int end = start;
        int begin = end - 1;
        content.delete(begin, end);
        return content;
    }

    public static void ignore(String msg) {

    }

    /**
     * 判断是否是wifi连接
     */
    public static boolean isWifiConnected(Context ctx) { 
        boolean wifiConnected = false;
        try {
            // A null ctx or a missing service throws inside the try and results in false.
            ConnectivityManager connectivityService = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State wifiConnStatus = NetworkInfo.State.UNKNOWN;
            
            NetworkInfo wifiNetworkInfo = connectivityService
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetworkInfo != null)
                wifiConnStatus = wifiNetworkInfo.getState();
            // CONNECTING counts as connected, matching isNetworkAvailable.
            if (wifiConnStatus == NetworkInfo.State.CONNECTED
                    || wifiConnStatus == NetworkInfo.State.CONNECTING) {
                wifiConnected = true;
            }

        } catch (Exception e) {
            MovieLog.error("CommonUtils", e.getMessage(), e.getCause());

        }

        return wifiConnected;
    }
    
    /**
     * Prefers the Wi-Fi address; otherwise returns the first non-loopback address of any
     * interface, which may be IPv6, or null if none is found or enumeration fails.
     */
    public static String getIpAddress() {

        try {
            String ipv4;
            if (isWifiConnected(MovieApplication.getAppContext())) {
                // WifiManager reports the address as an int, which intToIp turns into dotted form.
                ipv4 = MovieUtils.intToIp(((WifiManager) MovieApplication.getAppContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
                MovieLog.warn("ipwifi", ipv4);
                return ipv4;
            }
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {

                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ipv4 =  inetAddress.getHostAddress().toString();
                        MovieLog.warn("ip3g", ipv4);
                        return ipv4;
                    }

                }
            }
        } catch (SocketException ex) {
            MovieLog.debug("WifiPreference IpAddress", ex.toString());
        }
        return null;
    }

    private static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }
    
    /**
     * createdAt is in seconds since the epoch; both times are formatted in the default time zone
     * so their fields can be cut out by position.
     */
    public static String formatTimeAgo(long createdAt) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = sdf.format(new Date(createdAt * 1000));
        String nowTime = sdf.format(new Date());
        // A createdAt in the future makes this negative, which falls into the "just now" branch.
        long timeline = System.currentTimeMillis() / 1000 - createdAt;
        String result = "";
        // Under ten minutes shows "刚刚", and ten to sixty minutes shows whole minutes, e.g. 1500
        // seconds gives "25分钟前".
        if (timeline < 60 * 10) {
            result = "刚刚";
        } else if (timeline >= 60 * 10 && timeline < 60 * 60) {
            // 10->60分钟
            result = (timeline / 60) + "分钟前";
        } else {
            String timeYear = timeStr.substring(0, 4);
            String timeMonth = timeStr.substring(5, 7);
            String timeday = timeStr.substring(8, 10);
            String timehour = timeStr.substring(11, 13);
            String timeminute = timeStr.substring(14, 16);
            String nowYear = nowTime.substring(0, 4);
            String nowhour = nowTime.substring(11, 13);
            String nowminute = nowTime.substring(14, 16);
            String nowsecond = nowTime.substring(17);
            // Seconds elapsed since local midnight today; an age below this means the same
            // calendar day.
            long seconds = Integer.parseInt(nowhour) * 60 * 60 + Integer.parseInt(nowminute) * 60 + Integer.parseInt(nowsecond);
            // At 14:30:00, seconds is 52200, so a post 10800 seconds old shows "3小时前".
            if (timeline < seconds) {
                result = (timeline / 3600) + "小时前";
            } else {
                // At 01:00:00, seconds is 3600, so a post 7200 seconds old falls into yesterday
                // and shows "昨天" plus its hour and minute.
                if (timeline < seconds + 24 * 60 * 60)
                    result = "昨天" + timehour + ":" + timeminute;
                else {
                    // Older posts show month-day within the current year and the full date
                    // otherwise.
                    if (timeYear.equalsIgnoreCase(nowYear)) {
                        // 不同一天
                        result = timeMonth + "-" + timeday;
                    } else {
                        result = timeYear + "-" + timeMonth + "-" + timeday;
                    }

                }
            }

        }
        return result;
    }
    
    /**
     * Shows MM-dd HH:mm for a time in the current year and adds the year otherwise, with createdAt
     * in seconds.
     */
    public static String formatTime(long createdAt) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = sdf.format(new Date(createdAt * 1000));
        String nowTime = sdf.format(new Date());
        String timeYear = timeStr.substring(0, 4);
        String timeMonth = timeStr.substring(5, 7);
        String timeday = timeStr.substring(8, 10);
        String timehour = timeStr.substring(11, 13);
        String timeminute = timeStr.substring(14, 16);
        String nowYear = nowTime.substring(0, 4);

        String result = "";
        if (!timeYear.equalsIgnoreCase(nowYear)) {
            result = timeYear + "-" + timeMonth + "-" + timeday + " " + timehour + ":" + timeminute;
        } else {
            result = timeMonth + "-" + timeday + " " + timehour + ":" + timeminute;
        }
        return result;
    }

    /**
     * True only when the top task's top activity belongs to this package and that task has at
     * least two running activities; any exception, such as an empty task list, gives false.
     */
    public static boolean isAppForeground(Context context) {

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null)
                return false;

            // getRunningTasks is called again below rather than reusing this result, so the two
            // reads can see different task states.
            ComponentName componentName = am.getRunningTasks(1).get(0).topActivity;
            if (componentName == null) {
                return false;
            }

            String packageName = componentName.getPackageName();

            if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
                if (am.getRunningTasks(1).get(0).numRunning >= 2)
                    return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static void restoreMainActivity() {
        final Context context = MovieApplication.getAppContext();
        // Only launches MainActivity when the app is not already in front, so an already visible
        // app is not disturbed.
        if (!MovieUtils.isAppForeground(context)) {
            startMainActivity(context);
        }
    }

    public static void startMainActivity(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is required by Android when starting an activity from a non-Activity context
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Blocks while fetching the aid synchronously, so it should not run on the main thread;
     * returns an empty string on failure or an empty aid.
     */
    public static String getAid() {
        AidTask aidTask = AidTask.getInstance(MovieApplication.getAppContext());
        try {
            AidTask.AidInfo info = aidTask.getAidSync("YOUR_WEIBO_APP_KEY");
            if (info != null && !TextUtils.isEmpty(info.getAid())) {
                return info.getAid();
            }
        } catch (WeiboException e) {
        }
        return "";
    }
    
    public static boolean isJellyBeanOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
    
    public static void setNotificationIcon(RemoteViews views) {
        // Reflects into the framework's internal R.id to get the notification's icon view id and
        // replaces its image; failures are logged and the views left unchanged.
        if (views != null && Build.VERSION.SDK_INT >= 14) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$id");
                Field f = clazz.getField("icon");
                f.setAccessible(true);
                views.setImageViewResource(f.getInt(null), R.drawable.drawable_01ec);
            } catch (Exception e) {
                MovieLog.error("CommonUtils", "反射Notification iCon异常",
                        e);
            }
        }
    }
    
    /**
     * Zero or negative gives an empty string, up to 9999 is shown as is, and larger counts are
     * shown in whole 万 (ten thousands), e.g. 123456 gives "12万", capped at "999万".
     */
    public static String formatCount(int count) {
        if (count <= 0) {
            return "";
        } else if (count <= 9999) {
            return count + "";
        } else if (count < 9999999) {
            int wan = count / 10000;
            return wan + "万";
        } else {
            return "999万";
        }
    }
    
    /**
     * Sets square bounds of dp by dp in pixels, as needed before drawing the drawable inside text
     * spans.
     */
    public static Drawable getScaledDrawable(int id, int dp) {
        Drawable drawable = MovieApplication.getAppContext().getResources().getDrawable(id);
        drawable.setBounds(new Rect(0, 0, dipToPx(dp), dipToPx(dp)));
        return drawable;
    }
    
    public static Drawable bitmapToDrawable(Bitmap bitmap, int dp) {
        Resources res = MovieApplication.getAppContext().getResources();
        Drawable drawable = new BitmapDrawable(res, bitmap);
        drawable.setBounds(new Rect(0, 0, dipToPx(dp), dipToPx(dp)));
        return drawable;
    }
    
    /**
     * Null or unparsable input gives 0, so callers cannot tell a bad string from a real zero;
     * parseIntSafe follows the same rule.
     */
    public static float parseFloatSafe(String str) {
        float r = 0;
        if (str != null) {
            try {
                r = Float.parseFloat(str);
            } catch (NumberFormatException e) {
                Log.d("CommonUtils", e.getMessage());
            }
        }
        return r;
    }
    
    public static int parseIntSafe(String str) {
        int r = 0;
        if (str != null) {
            try {
                r = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                Log.d("CommonUtils", e.getMessage());
            }
        }
        return r;
    }
    
    public static String nullToEmpty(String str) {
        String r = str;
        if (str == null) {
            r = "";
        }
        return r;
    }
    
    /**
     * False for null, empty or exactly "0"; a string such as "00" still counts as valid.
     */
    public static boolean isValidNumber(String str) {
        return !TextUtils.isEmpty(str) && !str.equals("0");
    }
    
    /**
     * Keeps maxLength - 1 characters and appends "...", so "abcdefgh" with maxLength 5 becomes
     * "abcd...".
     */
    public static String ellipsize(String srcStr, int maxLength) {
        if (srcStr == null || srcStr.length() <= maxLength) {
            return srcStr;
        }
        return srcStr.substring(0, maxLength - 1) + "...";
    }
    
    /**
     * Hashes the text's bytes in the platform default charset and returns 32 lowercase hex
     * characters, or null if anything throws, including a null text.
     */
    public final static String md5(final String text) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            byte[] bytes = text.getBytes();
            MessageDigest digest = MessageDigest.getInstance(MD5);
            digest.update(bytes);
            byte messageDigest[] = digest.digest();

            // Create Hex String
            char hexDigits[] = {
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
            };
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // The mask keeps sign extension of negative bytes from producing an out-of-range
                // index.
                hexString.append(hexDigits[(aMessageDigest >> 4) & 0x0f]);
                hexString.append(hexDigits[aMessageDigest & 0x0f]);
            }
            return hexString.toString();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JPEG quality for images saved for upload or sharing: 90 on Wi-Fi, 70 otherwise.
     */
    public static int getCompressQuality(Context context) {
        // Relies on isWifiConnected, so a connecting Wi-Fi link already counts as Wi-Fi.
        return isWifiConnected(context) ? 90 : 70;
    }

    /**
     * Whether pictures are clamped to the maximum upload size: only when not on Wi-Fi.
     */
    public static boolean getImageCompressSize(Context context) {
        // The result is true when clamping applies, so a true return means not on Wi-Fi.
        return !isWifiConnected(context);
    }

    /**
     * Opens the system's network settings.
     */
    public static void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets callers pass a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
