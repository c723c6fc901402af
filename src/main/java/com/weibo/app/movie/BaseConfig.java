/*
 * Gathers process-wide settings once from an Android Context into public static fields: app
 * version, screen size and the image sizes derived from it, network and SIM details, device
 * identifiers, and the stored login uid and token. initBaseConfig is the entry point; it sets the
 * test-server flag, then reads version info, device info and the saved token, in that order. Every
 * field is shared by any code that reads it and keeps its default (zero, null or the preset
 * deviceId) until initBaseConfig runs. isLogin, clearUidToken and the SSO accessors later read or
 * change the login state.
 */
package com.weibo.app.movie;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.weibo.app.movie.sso.SsoTokenStore;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.util.DeviceIdUtil;

/**
 * 应用程序级别的配置
 */
public class BaseConfig {
	private static final String TAG = "BaseConfig";
	/**
	 * 客户端版本号，对应versionCode
	 */
	public static int versionCode; 
	/**
	 * 客户端版本名，对应versionName
	 */
	public static String versionName; 
	
	public static DisplayMetrics mDisplayMetrics;
	/**
	 * 屏幕宽度
	 */
	public static int mScreenWidth; 
	/**
	 * 屏幕高度
	 */
	public static int mScreenHeight; 
	public static float density;
	public static int densityDpi;
	/**
	 * 图文微博、转发微博时的小图=大图的宽度
	 */
	public static int ThumbWidth; 
	/**
	 * 图文微博、转发微博时的小图=大图的高度
	 */
	public static int ThumbHeight; 
	/**
	 * 微博卡片上大图的宽度
	 */
	public static int PicWidth;
	/**
	 * 微博卡片上大图的高度
	 */
	public static int PicHeight;
	/**
	 * 瀑布流图文微博中，每个小缩略图的宽度
	 */
	public static int ThumbPhotoWidth;
	/**
	 * 瀑布流图文微博中，列与列之间的间距
	 */
	public static int ThumbPhotoMargin;
	/**
	 * 网络类型：WIFI、MOBILE
	 */
	public static String networkType; 
	/**
	 * 网络型号
	 */
	public static String networkSubtype;
	/**
	 * 网络运营商
	 */
	public static String networkOperator;
	/**
	 * 设备NAME
	 */
	public static String deviceName;
	/**
	 * 操作系统名
	 */
	public static String OSVersionName; 
	/**
	 * 设备ID
	 */
	public static String deviceId = "000000000000000"; 
	/**
	 * 登陆后的UID
	 */
	public static String uid;
	/**
	 * 登陆后获取的access token
	 */
	public static String token; 
	/**
	 * access token的过期时间
	 */
	public static long expiredTime; 
	/**
	 * 登录渠道，true表示通过 SSO登录
	 */
	public static boolean ssoLogin;
	/**
	 * sim卡序列号
	 */
	public static String iccid;
	/**
	 * imsi
	 */
	public static String imsi; 
	public static String mac;
	
	public static boolean forceRereash = false;

	/**
	 * Call this before reading any field. Calling it again overwrites what it sets, except that
	 * uid, token and expiredTime keep their earlier values when the stored token has expired.
	 */
	public static void initBaseConfig(Context context){
		com.weibo.app.movie.util.AppConfig.useTestServer = SettingsPrefs.isTestServer();
		initVersionInfo(context);
		initDeviceInfo(context);
		initUidToken(context);
	}

	private static void initDeviceInfo(Context context) {
		// initDisplay must run before initPicWidthHeight, which reads mScreenWidth; in the other
		// order every image size would be computed from a width of 0.
		initDisplay(context);
		initPicWidthHeight();
		initNetwork(context);
		initImsi(context);
		initMac(context);
		initDeviceName(context);
		// Replaces the preset default id with the value from DeviceIdUtil.
		deviceId = DeviceIdUtil.getDeviceId(context);
		OSVersionName = android.os.Build.VERSION.RELEASE;
	}


	/**
	 * If the package cannot be found, the exception is swallowed and versionName and versionCode
	 * stay null and 0.
	 */
	private static void initVersionInfo(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
	
	/**
	 * 保存了屏幕宽、高、屏幕density。
	 * density用于屏幕宽、高返回值的显示单位转换
	 * @param context
	 */
	private static void initDisplay(Context context) {

		// Widths and heights are in pixels. density is the dp-to-px scale, so a density of 2.0
		// means 1dp equals 2px.
		mDisplayMetrics = context.getResources().getDisplayMetrics();
		
		mScreenWidth = mDisplayMetrics.widthPixels;
		mScreenHeight = mDisplayMetrics.heightPixels;
		density = mDisplayMetrics.density;
		densityDpi = mDisplayMetrics.densityDpi;
	
	}
	
	
	/**
	 * Worked example, assuming a 1080px screen and a dip2px that returns 150, 66, 60 and 30 for
	 * 50, 22, 20 and 10: ThumbWidth = (1080-150)/3 = 310, PicWidth = 1014, PicHeight = 456,
	 * ThumbPhotoWidth = (1080-60)/3 = 340 and ThumbPhotoMargin = (1080-1020-30)/2 = 15.
	 */
	private static void initPicWidthHeight()
	{
		// 小图缩略图
		ThumbWidth = (mScreenWidth - CommonUtils.dip2px(50))/3;
		ThumbHeight = ThumbWidth;
		
		PicWidth = mScreenWidth - CommonUtils.dip2px(22);
		// Multiplying before dividing gives a 20:9 width-to-height ratio without losing the
		// fraction early. The final integer division still truncates, so 1014*9/20 gives 456.
		PicHeight = PicWidth * 9/20;
		
		// 图片微博小图
		ThumbPhotoWidth = (mScreenWidth - CommonUtils.dip2px(20))/3;
		// Subtracts the three columns and a 10dp allowance from the width, then splits what
		// remains into the two gaps between the columns.
		ThumbPhotoMargin = (mScreenWidth - ThumbPhotoWidth*3 - CommonUtils.dip2px(10))/2;		
	}

	/**
	 * 更新网络相关信息，包括网络类型和运营商信息
	 */
	private static void initNetwork(Context context) {

		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active. Both fields are then set to
		// empty strings rather than null.
		NetworkInfo net = conn.getActiveNetworkInfo();
		networkType = net == null ? "" : net.getTypeName();
		networkSubtype = net == null ? "" : net.getSubtypeName();
		
		TelephonyManager telephonemanage = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		networkOperator = telephonemanage.getNetworkOperatorName();
	}

	public static String getNetWorkType() {
		
		return networkType;
	}

	private static void initMac(Context context) {

		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// getMacAddress can return null, and only a non-null value is normalized. For example,
		// "0a:1b:2c:3d:4e:5f" becomes "0A1B2C3D4E5F".
		mac = info.getMacAddress();
		if(mac != null)
			mac = mac.replaceAll(":", "").toUpperCase();
	}
	
	/**
	 * 初始化DEVICE NAME
	 */
	private static void initDeviceName(Context context) {
		deviceName = android.os.Build.MODEL;
	}
	
	private static void initImsi(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Either value can be null when the SIM data is not available.
		iccid = tm.getSimSerialNumber();
		imsi = tm.getSubscriberId();
	}
	

	/**
	 * 返回是否登录
	 */
	public static boolean isLogin() {
		// Login is judged only by a non-empty token; uid is not checked.
		return !TextUtils.isEmpty(token);
	}

	private static void initUidToken(Context context) {

		Oauth2AccessToken accessToken = SsoTokenStore
				.readAccessToken(context);
		// Compares milliseconds with the current time, so a token that expires exactly now counts
		// as expired. In that case the login fields are left untouched.
		if (accessToken.getExpiresTime() <= System.currentTimeMillis()) {
			// 授权过期
			MovieLog.info(TAG, "授权过期了");
		} else {
			uid = accessToken.getUid();
			token = accessToken.getToken();
			expiredTime = accessToken.getExpiresTime();
		}
		// ssoLogin is reset whatever the token outcome, so setSSOLogin(true) has to be called
		// afterwards to mark an SSO login.
		ssoLogin = false;
	}

	/**
	 * 清除uid和token信息，及设置preference中的对应字段为空
	 */
	public static void clearUidToken(Context context) {
		// Clears both the in-memory state and the stored token, so isLogin returns false
		// afterwards.
		uid = null;
		token = null;
		expiredTime = 0;
		SsoTokenStore.clearAccessToken(context);
		ssoLogin = false;
	}
	
	public static boolean isSSOLogin() {
		return ssoLogin;
	}

	public static void setSSOLogin(boolean ssoLogin) {
		BaseConfig.ssoLogin = ssoLogin;
	}


	
}
