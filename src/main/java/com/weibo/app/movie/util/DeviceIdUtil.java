/*
 * Returns a device identifier string. It uses the telephony id when one is available. Otherwise it
 * derives a 15-character uppercase hex id by hashing a serial built from build properties, the
 * Android ID and the Wi-Fi MAC. Any Throwable falls back to the constant "DeviceId0".
 */
package com.weibo.app.movie.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdUtil {
	public static String getDeviceId(Context context) {
		String id = "DeviceId0";
		try {
			TelephonyManager telM = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = null;
			if (telM != null) {
				deviceId = telM.getDeviceId();
			}
			// A non-empty telephony id other than the rejected literal is returned trimmed.
			// Otherwise the serial is "35" followed by 13 digits, each a Build field's length mod
			// 10; for example, a 7-letter BOARD contributes "7".
			if (!TextUtils.isEmpty(deviceId) && (!deviceId.equals("000000000000000"))) {
				id = deviceId.trim();
				return id;
			} else {
				// build a pseudo id from device properties
				String serial = "35"
						+ (Build.BOARD.length() % 10)
						+ (Build.BRAND.length() % 10)
						+
						(Build.CPU_ABI.length() % 10)
						+
						(Build.DEVICE.length() % 10)
						+
						(Build.DISPLAY.length() % 10)
						+
						(Build.HOST.length() % 10)
						+
						(Build.ID.length() % 10)
						+
						(Build.MANUFACTURER.length() % 10)
						+
						(Build.MODEL.length() % 10)
						+
						(Build.PRODUCT.length() % 10)
						+
						(Build.TAGS
								.length() % 10)
						+
						(Build.TYPE.length() % 10)
						+
						(Build.USER.length() % 10);
				String androidid = Settings.Secure.getString(context
						.getContentResolver(), Settings.Secure.ANDROID_ID);
				String mac = null;
				WifiManager wifiM = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				// The MAC lookup has its own try, so a failure here leaves mac null and an id is
				// still produced.
				try {
					mac = (wifiM != null ) ? wifiM.getConnectionInfo()
							.getMacAddress() : null;
				} catch (Exception e) {
					e.printStackTrace();
				}
				String serialcomb = "";
  				// A null androidid or mac is appended as the text "null". serialcomb is still
  				// empty on the right, so the result is serial + androidid + mac.
  				serialcomb += serial + androidid + mac + serialcomb;
				MessageDigest digest = null;
				try {
					digest = MessageDigest.getInstance("MD5");
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}
				digest.update(serialcomb.getBytes(), 0, serialcomb
						.length());
				byte[] array = digest.digest();
				String imei = "";
				// Each of the 16 MD5 bytes becomes two hex digits; for example, byte 0x0A gives b
				// = 10 ≤ 0xF, so "0" is added before "a". That makes 32 characters.
				for (byte aux : array) {
					int b = aux & 0xFF;
					if (b <= 0xF) {
						imei += "0";
					}
					imei += Integer.toHexString(b);
				}
				imei = imei.toUpperCase();
				// Only the first 15 characters are kept, uppercased.
				if (imei.length() > 15)
					imei = imei.substring(0, 15);
				id = imei.trim();
				return id;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Reached only after a Throwable from the steps above, including a failure to obtain MD5.
		// The result is then the default id.
		return id;
	}
}
