package com.sina.push.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.sina.push.net.http.NetworkState;

import java.util.Locale;

/**
 * push SDK的配置：appid、gdid、aid、用户信息、开关等，保存在SharedPreferences中
 */
public class PreferenceUtil {

	private static final String PREFS_NAME = "sina_push_pref";
	/** SinaPushService的intent-filter action前缀, 后接appid */
	public static final String SERVICE_ACTION_PREFIX = "com.sina.push.service.action.";
	/**
	 * 网关和注册接口的地址设置("host:port"和"http://host:port")，测试时指向本机；未设置时使用正式地址
	 */
	public static final String KEY_GATEWAY_ADDRESS = "gateway_address";
	public static final String KEY_API_HOST = "api_host";

	private static PreferenceUtil sInstance;

	private Context mContext;
	private SharedPreferences mPrefs;

	private PreferenceUtil(Context context) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		mPrefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized PreferenceUtil getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PreferenceUtil(context);
		}
		return sInstance;
	}

	private String getString(String key, String dflt) {
		return mPrefs.getString(key, dflt);
	}

	private void putString(String key, String value) {
		mPrefs.edit().putString(key, value).commit();
	}

	public String getAppid() {
		return getString("appid", null);
	}

	public void setAppid(String appid) {
		putString("appid", appid);
	}

	public String getChannelId() {
		return getString("channel_id", null);
	}

	public void setChannelId(String channelId) {
		putString("channel_id", channelId);
	}

	public String getWM() {
		return getString("wm", "");
	}

	public void setWM(String wm) {
		putString("wm", wm);
	}

	public String getFrom() {
		return getString("from", "");
	}

	public void setFrom(String from) {
		putString("from", from);
	}

	public String getGdid() {
		return getString("gdid", "");
	}

	public void setGdid(String gdid) {
		putString("gdid", gdid);
	}

	public String getAid() {
		return getString("aid", "");
	}

	public void setAid(String aid) {
		putString("aid", aid);
	}

	public String getGsid() {
		return getString("gsid", "");
	}

	public void setGsid(String gsid) {
		putString("gsid", gsid);
	}

	public long getUid() {
		try {
			return Long.parseLong(getString("uid", "0"));
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	public void setUid(String uid) {
		putString("uid", uid);
	}

	/**
	 * 客户端UA: 机型__应用__版本__系统版本
	 */
	public String getClient_ua() {
		return Build.MANUFACTURER + "-" + Build.MODEL + "__" + getPackageName() + "__" + getFrom() + "__android__android"
				+ Build.VERSION.RELEASE;
	}

	public NetworkState.NetStatus getNetStatus() {
		NetworkState.check(mContext);
		return NetworkState.netStatus;
	}

	public String getServiceAction() {
		return SERVICE_ACTION_PREFIX + getAppid();
	}

	public boolean isPushServiceEnabled() {
		return mPrefs.getBoolean("push_service_enabled", false);
	}

	public void setPushServiceEnabled(boolean enabled) {
		mPrefs.edit().putBoolean("push_service_enabled", enabled).commit();
	}

	public int getCanPushFlag() {
		return mPrefs.getInt("can_push", 0);
	}

	public void setCanPushFlag(int flag) {
		mPrefs.edit().putInt("can_push", flag).commit();
	}

	/**
	 * 设备序列号，首次使用时由ANDROID_ID生成并保存
	 */
	public String getDeviceSerial() {
		String serial = getString("device_serial", null);
		if (TextUtils.isEmpty(serial)) {
			serial = MD5.hexdigest(getDeviceIdFormWeibo(mContext) + getPackageName());
			putString("device_serial", serial);
		}
		return serial;
	}

	public String getDevice_Mac() {
		try {
			WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
			return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
		} catch (Exception e) {
			return "";
		}
	}

	public String getLang() {
		return Locale.getDefault().toString();
	}

	/** 通道类型，MPS通道为0 */
	public int getPushChannelType() {
		return 0;
	}

	public boolean getIsProxy() {
		return mPrefs.getBoolean("is_proxy", false);
	}

	public void setIsProxy(boolean isProxy) {
		mPrefs.edit().putBoolean("is_proxy", isProxy).commit();
	}

	/** 代理通道的用户名，未设置时不走代理 */
	public String getFreeUserName() {
		return getString("free_user_name", null);
	}

	public String getGateWay_ID() {
		return getString("gateway_id", "");
	}

	public void setNormalLoggableFlag(boolean loggable) {
		mPrefs.edit().putBoolean("normal_loggable", loggable).commit();
	}

	public void setCommandLoggableFlag(int flag) {
		mPrefs.edit().putInt("command_loggable", flag).commit();
	}

	public int getCommandLoggableFlag() {
		return mPrefs.getInt("command_loggable", 0);
	}

	/** 本地开关或服务端指令打开时写日志文件 */
	public boolean isClientLoggable() {
		return mPrefs.getBoolean("normal_loggable", false) || getCommandLoggableFlag() == 1;
	}

	public String getPackageName() {
		return mContext.getPackageName();
	}

	public String getGatewayAddress() {
		return getString(KEY_GATEWAY_ADDRESS, null);
	}

	public String getApiHost() {
		return getString(KEY_API_HOST, null);
	}

	public static String getDeviceIdFormWeibo(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
