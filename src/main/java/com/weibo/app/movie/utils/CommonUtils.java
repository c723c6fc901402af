/*
 * Static helpers for an Android app: validating phone numbers and emails, reading package and
 * manifest data, launching other apps, checking network state and local IP, formatting Unix-second
 * timestamps as relative or absolute text, saving and loading bitmaps on external storage, and
 * sizing drawables. Most methods stand alone and take what they need from the application context
 * held by MovieApplication. A few values are computed once and kept in static fields: the version
 * code, two manifest meta-data strings and one Toast. dip2px is reused by the drawable helpers,
 * and the wifi check is reused by the IP lookup.
 */
package com.weibo.app.movie.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.sina.weibo.sdk.utils.AidTask;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieLog;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	private static final String TAG = "CommonUtils";
	/**
	 * Zero means not read yet, so a failed lookup leaves it at zero and the next call tries again.
	 */
	private static int clientVersionCode = 0;
	private static String appWM = null;
	private static String appFrom = null;

	/**
	 * One Toast shared by every showToast call, so a new message replaces the text of the one on
	 * screen instead of queueing another toast.
	 */
	private static Toast mToast = null;

	// 获取应用当前的版本号
	public static int getVersionCode() {
		// The package lookup runs only until it succeeds once; after that the cached code is
		// returned.
		if (clientVersionCode == 0) {
			try {
				Context _context = MovieApplication.getAppContext()
						.getApplicationContext();
				clientVersionCode = _context.getPackageManager()
						.getPackageInfo(_context.getPackageName(), 0).versionCode;
			} catch (Exception e) {
				MovieLog.error(TAG, "异常", e);
			}
		}
		return clientVersionCode;
	}

	public static boolean checkMobilePhone(String phone) {
		// Matches exactly eleven digits with a leading 1, e.g. "13800000000"; spaces, a plus sign
		// or a country prefix make it fail.
		Pattern p = Pattern.compile("^(1)\\d{10}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * get isEmail 验证是否为邮箱
	 * 
	 * @param email
	 * @return boolean
	 */
	public static boolean isEmail(String email) {
		String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	public static void openAPKFile(Activity activity, final String apkPath)
			throws Exception {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + apkPath),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	// 启动应用程序
	public static void doStartApplicationWithPackageName(Context context,
			String packagename) {

		// 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			MovieLog.error(TAG, "包名没找到异常", e);
		}
		// An uninstalled package is logged above and then ignored here, so the caller gets no
		// error.
		if (packageInfo == null) {
			return;
		}
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(packageInfo.packageName);
		// 通过getPackageManager()的queryIntentActivities方法遍历
		List<ResolveInfo> resolveinfoList = context.getPackageManager()
				.queryIntentActivities(resolveIntent, 0);
		// Only the first launcher activity returned by the query is started; when the package has
		// none, nothing happens.
		ResolveInfo resolveInfo = resolveinfoList.isEmpty() ? null
				: resolveinfoList.iterator().next();
		if (resolveInfo != null) {
			// packagename = 参数packname
			String packageName = resolveInfo.activityInfo.packageName;
			// 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
			String className = resolveInfo.activityInfo.name;
			// LAUNCHER Intent
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);

			// 设置ComponentName参数1:packagename参数2:MainActivity路径
			ComponentName cn = new ComponentName(packageName, className);

			intent.setComponent(cn);
			context.startActivity(intent);
		}
	}

	/**
	 * With a density of 1.5, 15dp gives 22.5 and becomes 22 pixels.
	 */
	public static int dip2px(float dpValue) {
		// The pixel value is truncated toward zero, using the display metrics held in AppConfig.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, AppConfig.displayMetrics);
	}
	
	public static int getDayOfYear() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// Counts from 1 for January 1 in the device's default time zone.
		return cal.get(Calendar.DAY_OF_YEAR);
	}
	
	public static String getAppWM() {		
		if (appWM == null) {
			appWM = getAppDataFromManifest("WEIBO_MOVIE_WM");
			// The first character of the meta-data value is dropped before caching; once set, the
			// field is never read from the manifest again.
			appWM = appWM.substring(1);
			return appWM;
		}
		else
			return appWM;
	}

	public static String getAppFrom() {		
		if (appFrom == null) {
			appFrom = getAppDataFromManifest("WEIBO_MOVIE_FROM");
			// Same one-time read and first-character trim as getAppWM, for a different meta-data
			// key.
			appFrom = appFrom.substring(1);
			return appFrom;
		}
		else
			return appFrom;
	}
	
	private static String getAppDataFromManifest(String key) {
		ApplicationInfo appinfo = null;
		String ret = null;
		try {
			Context context = MovieApplication.getAppContext();
			appinfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// Returns null when the key is absent; a package-name failure is logged and also gives
			// null.
			ret = appinfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {

			MovieLog.error(TAG, e.getMessage(), e.getCause());
		}
		return ret;
	}

	public static boolean isNetworkConnected(Context aContext) {
		boolean result = false;

		if (null != aContext) {
			try {
				ConnectivityManager conMan = (ConnectivityManager) aContext
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
				NetworkInfo.State wifi = NetworkInfo.State.UNKNOWN;

				NetworkInfo networkInfo = conMan
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (networkInfo != null) {
					mobile = networkInfo.getState();
				}

				networkInfo = conMan
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (networkInfo != null) {
					wifi = networkInfo.getState();
				}

				// A network that is still connecting counts as connected, for mobile as well as
				// wifi.
				if (mobile == NetworkInfo.State.CONNECTED
						|| mobile == NetworkInfo.State.CONNECTING) {
					result = true;
				}

				if (wifi == NetworkInfo.State.CONNECTED
						|| wifi == NetworkInfo.State.CONNECTING) {
					result = true;
				}
			} catch (Exception e) {
				MovieLog.error(TAG, "判断网络状态异常", e);
			}
		}

		// A null context or any exception while querying leaves the result false.
		return result;
	}

	public static boolean isEmpty(Object object) {
		boolean result = true;
		if (object == null) {
			// null is empty
		} else if (object instanceof Uri) {
			// A Uri is judged by the length of its string form.
			if (((Uri) object).toString().length() != 0)
				result = false;
		} else if (object instanceof CharSequence) {
			if (((CharSequence) object).length() != 0)
				result = false;
		} else if (object instanceof Collection<?>) {
			result = ((Collection<?>) object).isEmpty();
		} else if (object instanceof Map<?, ?>) {
			result = ((Map<?, ?>) object).isEmpty();
		} else if (object.getClass().isArray()) {
			if (Array.getLength(object) != 0)
				result = false;
		} else {
			// 其他情况都是不为空
			result = false;
		}
		return result;
	}

	public static boolean isNotEmpty(Object object) {
		return !isEmpty(object);
	}

	public static boolean hasHoneycombMR1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	public static void showToast(String text) {
		// The toast is built lazily from the application context; Toast creation needs a thread
		// with a Looper, so the first call should come from the main thread.
		if (mToast == null) {
			mToast = Toast.makeText(MovieApplication.getAppContext()
					.getApplicationContext(), "", Toast.LENGTH_SHORT);
		}
		// A null text creates the shared toast but shows nothing.
		if (null != text) {
			mToast.setText(text);
			mToast.show();
		}
	}

	// 判断字符串长度2
	public static float getExactTextLength(String str) {
		float count = 0;
		for (int i = 0; i < str.length(); i++) {
			String tempStr = String.valueOf(str.charAt(i));
			// Characters that take three bytes in the default charset (UTF-8 on Android, as for
			// most CJK characters) count as one unit, others as half. For example "ab中" gives 0.5
			// + 0.5 + 1 = 2.
			if (tempStr.getBytes().length == 3) {
				count++;
			} else {
				count += 0.5;
			}
		}
		return count;
	}

	/**
	 * Deletes backward from position: if an ImageSpan ends exactly there, the whole span range
	 * goes at once; otherwise one character before position is removed, so position must be at
	 * least 1 on that path.
	 */
	public static Editable deleteElement(Editable editText, int position) {
		ImageSpan[] imageSpans = editText.getSpans(0, position,
				ImageSpan.class);
		if (imageSpans.length > 0) {
			ImageSpan lastImageSpan = null;
			int end = 0;
			// Walks the spans from the end and stops at the first whose end equals position; end
			// then holds the last span checked, which is why it is tested again below.
			for (int i = imageSpans.length - 1; i >= 0; i--) {
				lastImageSpan = imageSpans[i];
				end = editText.getSpanEnd(lastImageSpan);
				if (end == position) {
					break;
				}
			}
			if (end == position) {
				int start = editText.getSpanStart(lastImageSpan);
				editText.delete(start, end);
				return editText;
			} else {
				editText.delete(position - 1, position);
				return editText;
			}
		} else {
			editText.delete(position - 1, position);
			return editText;
		}
	}

	public static int getNumCores() {
		int cores = 1;
		try {
			// Get directory containing CPU info
			File dir = new File("/sys/devices/system/cpu/");
			// Filter to only list the devices we care about
			class CpuFilter implements FileFilter {
				@Override
				public boolean accept(File pathname) {
					// Check if filename is "cpu", followed by a single digit
					// number
					if (Pattern.matches("cpu[0-9]", pathname.getName())) {
						return true;
					}
					return false;
				}
			}
			// Return the number of cores (virtual CPU devices)
			cores = dir.listFiles(new CpuFilter()).length;
		} catch (Exception e) {
			MovieLog.error(TAG, "异常", e);
		}

		return cores;
	}

	public static void showDebugToast(String text) {
	}

	/**
	 * 
	 * 判断当前网络连接是否为wifi
	 * 
	 * @param context
	 * @return
	 */

	public static boolean isWifi(Context context) {
		boolean result = false;
		try {
			ConnectivityManager conMan = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo.State wifi = NetworkInfo.State.UNKNOWN;
			NetworkInfo networkInfo = conMan
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo != null) {
				wifi = networkInfo.getState();
			}
			// Same rule as in isNetworkConnected: CONNECTING counts as wifi being on.
			if (wifi == NetworkInfo.State.CONNECTED
					|| wifi == NetworkInfo.State.CONNECTING) {
				result = true;
			}
		} catch (Exception e) {

			MovieLog.error(TAG, e.getMessage(), e.getCause());

		}
		return result;
	}

	public static String getLocalIpAddress() {
		try {
			// On wifi the address comes from WifiManager; otherwise the first non-loopback address
			// of any interface is returned, which may be IPv6.
			if (isWifi(MovieApplication.getAppContext())) {
				WifiManager wm = (WifiManager) MovieApplication
						.getAppContext().getSystemService(
								Context.WIFI_SERVICE);
				WifiInfo wi = wm.getConnectionInfo();
				int ipAdd = wi.getIpAddress();
				String ipString = intToIp(ipAdd);
				MovieLog.debug("ipwifi", ipString);
				return ipString;
			} else {
				for (Enumeration<NetworkInterface> en = NetworkInterface
						.getNetworkInterfaces(); en.hasMoreElements();) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf
							.getInetAddresses(); enumIpAddr.hasMoreElements();) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()) {
							MovieLog.debug("ip3g", inetAddress.getHostAddress()
									.toString());
							return inetAddress.getHostAddress().toString();
						}
					}
				}
			}
		} catch (SocketException ex) {
			MovieLog.error("WifiPreference IpAddress", ex.toString());
		}
		// Reached when no non-loopback address exists or interface listing throws SocketException.
		return null;
	}

	private static String intToIp(int i) {

		return new StringBuilder().append(i & 0xFF).append(".")
				.append((i >> 8) & 0xFF).append(".").append((i >> 16) & 0xFF)
				.append(".").append((i >> 24) & 0xFF).toString();
	}

	public static String createAtLastNow(long created_at) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String sRet = "";
		// created_at is in Unix seconds, so it is scaled to milliseconds for Date.
		Date srvTm = new Date(created_at * 1000L);
		// 将时间转换成：yyyy-MM-dd HH:mm:ss的格式
		String sSrvTm = sdf.format(srvTm);

		// 将本地时间转化为sdf的格式
		Date localTm = new Date();
		String sLocal = sdf.format(localTm);

		// Elapsed seconds; a future timestamp gives a negative value and lands in the seconds
		// branch.
		long lDuration = System.currentTimeMillis() / 1000 - created_at;
		if (lDuration < 60) {
			sRet = lDuration + "秒前";
		} else if (lDuration >= 60 && lDuration < 60 * 60) {
			// Minutes are rounded up by one: 150 seconds gives 2 + 1 = 3 minutes.
			sRet = (lDuration / 60 + 1) + "分钟前";
		} else if (lDuration >= 60 * 60) {
			// The fixed yyyy-MM-dd HH:mm:ss layout lets fields be cut by position: 0-4 year, 5-7
			// month, 8-10 day, 11-13 hour, 14-16 minute, 17 on seconds.
			String srvYear = sSrvTm.substring(0, 4);
			String srvMon = sSrvTm.substring(5, 7);
			String srvDay = sSrvTm.substring(8, 10);
			String srvHour = sSrvTm.substring(11, 13);
			String srvMin = sSrvTm.substring(14, 16);
			String srvSec = sSrvTm.substring(17);

			String localYear = sLocal.substring(0, 4);
			String localMon = sLocal.substring(5, 7);
			String localDay = sLocal.substring(8, 10);

			// Same calendar day shows the time only, a different year shows only the year, and an
			// earlier day of this year shows month, day and time.
			if (srvYear.equalsIgnoreCase(localYear)
					&& srvMon.equalsIgnoreCase(localMon)
					&& srvDay.equalsIgnoreCase(localDay)) {
				sRet = srvHour + ":" + srvMin + ":" + srvSec;
			} else if (!srvYear.equalsIgnoreCase(localYear)) {
				sRet = srvYear + "年";
			} else {
				sRet = srvMon + "月" + srvDay + "日 " + srvHour + ":" + srvMin
						+ ":" + srvSec;
			}
		}

		return sRet;
	}

	public static String getFeedTime(long created_at) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// 将时间转换成：yyyy-MM-dd HH:mm:ss的格式
		Date srvTm = new Date(created_at * 1000L);
		String sSrvTm = sdf.format(srvTm);

		// 将本地时间转化为sdf的格式
		Date localTm = new Date();
		String sLocal = sdf.format(localTm);

		long tenMinute = 10 * 60; // 10分钟
		long oneHour = 60 * 60; // 一小时
		long oneDay = 24 * 60 * 60; // 一天内
		String sRet;
		long lDuration = System.currentTimeMillis() / 1000 - created_at;

		// Under ten minutes gives a just-now label, under an hour whole minutes, under a day whole
		// hours (7200 seconds gives 2).
		if (lDuration < tenMinute) {
			sRet = "刚刚";
		} else if (lDuration < oneHour) {
			sRet = lDuration / 60 + "分钟前";
		} else if (lDuration < oneDay) {
			sRet = lDuration / oneHour + "小时前";
		} else {
			String srvYear = sSrvTm.substring(0, 4);
			String srvMon = sSrvTm.substring(5, 7);
			String srvDay = sSrvTm.substring(8, 10);
			String srvHour = sSrvTm.substring(11, 13);
			String srvMin = sSrvTm.substring(14, 16);

			String localYear = sLocal.substring(0, 4);
			String localHour = sLocal.substring(11, 13);
			String localMin = sLocal.substring(14, 16);
			String localSec = sLocal.substring(17);

			// One day plus the seconds since local midnight: at 08:30:00 this is 86400 + 30600 =
			// 117000, so a post 30 hours (108000 seconds) old is labelled as yesterday with its
			// hour and minute.
			long twoDay = oneDay + Integer.parseInt(localHour) * 60 * 60
					+ Integer.parseInt(localMin) * 60
					+ Integer.parseInt(localSec);
			if (lDuration < twoDay) { // 昨天
				sRet = "昨天" + srvHour + ":" + srvMin;
			} else {
				// Older posts show month-day in the current year and year-month-day otherwise.
				if (srvYear.equalsIgnoreCase(localYear)) {
					sRet = srvMon + "-" + srvDay;
				} else {
					sRet = srvYear + "-" + srvMon + "-" + srvDay;
				}
			}
		}
		return sRet;
	}

	/**
	 * 不显示秒的时间显示 例子：07-01 16:09 2013-01-03 10:42
	 * 
	 * @param created_at
	 * @return
	 */
	public static String getDetailTime(long created_at) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// 将时间转换成：yyyy-MM-dd HH:mm:ss的格式
		Date srvTm = new Date(created_at * 1000L);
		String sSrvTm = sdf.format(srvTm);

		// 将本地时间转化为sdf的格式
		Date localTm = new Date();
		String sLocal = sdf.format(localTm);
		String srvYear = sSrvTm.substring(0, 4);
		String srvMon = sSrvTm.substring(5, 7);
		String srvDay = sSrvTm.substring(8, 10);
		String srvHour = sSrvTm.substring(11, 13);
		String srvMin = sSrvTm.substring(14, 16);

		String localYear = sLocal.substring(0, 4);

		String sRet;
		// Seconds are never shown; the year is included only when it differs from the current
		// local year.
		if (!srvYear.equalsIgnoreCase(localYear)) {
			sRet = srvYear + "-" + srvMon + "-" + srvDay + " " + srvHour + ":"
					+ srvMin;
		} else {
			sRet = srvMon + "-" + srvDay + " " + srvHour + ":" + srvMin;
		}
		return sRet;
	}

	/**
	 * 存储bitmap到外置存储
	 * 
	 * @param bitmap
	 * @return 是否存储成功
	 */
	public static boolean save2Local(Bitmap bitmap) {
		boolean result = false;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) // 判断sd卡是否存在
		{
			File SDCard = Environment.getExternalStorageDirectory();// 获取SDCard根目录
			// Always writes the same file, avator.jpg, in the sina/weibomovie folder under the
			// external storage root, so each save replaces the last.
			String name = SDCard + "/sina/weibomovie/" + "avator.jpg";// 图片名字
			File path = new File(SDCard + "/sina/weibomovie/");
			if (!path.exists()) {
				// The class lock covers only the folder creation; the file write below runs
				// outside it.
				synchronized (CommonUtils.class) {
					path.mkdirs();
				}
			}
			File file = new File(name);
			try {
				// Any old file is deleted and recreated before the JPEG is written at quality 100.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
				} finally {
					fos.close();
				}
				// True only when creating, writing and closing raised no IOException.
				result = true;
			} catch (FileNotFoundException e) {
				MovieLog.error(TAG, e.getMessage(), e.getCause());
			} catch (IOException e) {
				MovieLog.error(TAG, e.getMessage(), e.getCause());
			}
			return result;
		}
		return false;
	}

	/**
	 * 从本地获取bitmap
	 * 
	 * @param path
	 * @return
	 */
	public static Bitmap getBitmapFromLocal(String path) {
		Bitmap bitmap = null;
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) // 判断sd卡是否存在
			{
				File SDCard = Environment.getExternalStorageDirectory();// 获取SDCard根目录
				// The path is appended directly to the storage root, so it needs a leading slash,
				// e.g. "/sina/weibomovie/avator.jpg".
				String pathString = SDCard + path;
				File file = new File(pathString);
				if (file.exists()) {
					bitmap = BitmapFactory.decodeFile(pathString);

					return bitmap;
				}
			}
		} catch (Exception e) {
			MovieLog.error(TAG, "getBitmapFromLocal error");
		}
		// Null when storage is not mounted, the file is missing, decoding fails or an exception is
		// caught.
		return bitmap;
	}

	/**
	 * 删除本地文件
	 * 
	 * @param path
	 */
	public static void delLocalBitmap(String path) {
		try {
			MovieLog.debug(TAG, "delLocalBitmap");
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) // 判断sd卡是否存在
			{
				File SDCard = Environment.getExternalStorageDirectory();// 获取SDCard根目录
				// Same path rule as getBitmapFromLocal: a leading slash is needed, and an absent
				// file or unmounted storage is silently ignored.
				String pathString = SDCard + path;
				File file = new File(pathString);
				if (file.exists()) {
					file.delete();
				}
			}
		} catch (Exception e) {
			MovieLog.error(TAG, "delLocalBitmap error");
		}
	}

	public static boolean isSupportQuickAuth(Context context) {
		boolean result = false;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					"com.sina.weibo", 0);
			// Requires the package com.sina.weibo at version code 936 or higher; if it is not
			// installed the exception is printed and false is returned.
			if (info != null && info.versionCode > 935) {
				result = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String convertTimeToWeekDay(String time) {
		try {
			MovieLog.info(TAG, "时间为：" + time);
			// Uses the Date(String) parser; text it cannot parse is caught below and returned
			// unchanged.
			Date date = new Date(time);
			Calendar cal = Calendar.getInstance(Locale.CHINA);
			cal.setTime(date);
			// Calendar numbers the days Sunday = 1 to Saturday = 7, so a Wednesday yields 4 after
			// the this-week or next-week prefix.
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
			long currentTime = System.currentTimeMillis();
			cal.setTimeInMillis(currentTime);
			// Moves to the Sunday of the current week; the same step on a time one week ahead
			// gives next week's Sunday, and dates after that are returned as given.
			cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			Date sundayTime = cal.getTime();

			cal.setTimeInMillis(currentTime + DateUtils.WEEK_IN_MILLIS);
			cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			Date nextSunday = cal.getTime();

			if (date.after(nextSunday)) {
				return time;
			} else if (date.after(sundayTime)) {
				return "下周" + dayOfWeek;
			} else {
				return "本周" + dayOfWeek;
			}
		} catch (Exception e) {
			MovieLog.warn(TAG, "格式化日期异常", e);
		}

		return time;
	}

	public static String getAid() {
		AidTask task = AidTask.getInstance(MovieApplication.getAppContext());
		task.setAppkey("YOUR_APP_KEY");
		// A cached aid is returned directly; otherwise initialisation is started and an empty
		// string is returned for now.
		String cacheAid = task.loadAidFromCache();
		if (TextUtils.isEmpty(cacheAid)) {
			task.aidTaskInit("YOUR_APP_KEY");
			cacheAid = "";
		}
		return cacheAid;
	}

	public static String getAid(Handler handler) {
		AidTask task = AidTask.getInstance(MovieApplication.getAppContext());
		task.setAppkey("YOUR_APP_KEY");
		// Also asks the SDK to deliver the aid to the handler asynchronously, while still
		// returning any cached value at once.
		task.getAidAsync(handler);
		String cacheAid = task.loadAidFromCache();
		if (TextUtils.isEmpty(cacheAid)) {
			task.aidTaskInit("YOUR_APP_KEY");
			cacheAid = "";
		}
		return cacheAid;
	}

	/**
	 * 4.1的API跟之前区别挺大，特定收拾
	 * 
	 * @return
	 */
	public static boolean isOSVersionOver41() {
		// True on API level 16 (Jelly Bean) or higher.
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
	}

	public static void changeNotifyIcon(RemoteViews contentView) {
		if (contentView != null && android.os.Build.VERSION.SDK_INT >= 14) {
			try {
				// Reads the framework's internal "icon" view id by reflection on API 14 and later;
				// if the lookup fails it is logged and the view is left unchanged.
				Class<?> c = Class.forName("com.android.internal.R$id");
				Field f = c.getField("icon");
				f.setAccessible(true);
				int notifyIconId = f.getInt(null);
				contentView.setImageViewResource(notifyIconId, R.drawable.ic_launcher);
			} catch (Exception e) {
				MovieLog.error(TAG, "反射Notification iCon异常", e);
			}
		}
	}

	public static String getCount(int count) {
		// Up to 9999 the number is shown in full, then in units of ten thousand truncated (123456
		// gives "12万"); from 99999999 up a fixed capped text is returned.
		if (count <= 9999) {
			return count + "";
		} else if (count < 99999999) {
			return (count / 10000) + "万";
		} else {
			return "9999万";
		}
	}
	
	public static Drawable getTextViewDrawable(int resId, int drawableDp) {
		Resources res = MovieApplication.getAppContext().getResources();
		Drawable draw = res.getDrawable(resId);
		// Bounds are a square starting at 0,0; 20dp at density 2.0 gives 40 by 40 pixels.
		Rect rect = new Rect(0, 0, dip2px(drawableDp), dip2px(drawableDp));
		draw.setBounds(rect);   
        return draw;
	}
	
	public static Drawable getTextViewDrawable(Bitmap bm, int drawableDp) {
		Resources res = MovieApplication.getAppContext().getResources();
		// Wraps the bitmap with app resources so it scales for the screen density, then applies
		// the same square bounds as the resource version.
		Drawable draw = new BitmapDrawable(res, bm);
		Rect rect = new Rect(0, 0, dip2px(drawableDp), dip2px(drawableDp));
		draw.setBounds(rect);   
        return draw;
	}

	public static void parseFloatToIntArray() {
		
	}
	
	public static String getLimitCardText(String orgText) {
		if (orgText == null) {
			return null;
		}
		
		MovieLog.debug(TAG, "text length:" + orgText.length());
		MovieLog.debug(TAG, "text:" + orgText);
		
		// Text over 140 characters keeps the first 139 and adds three dots, giving 142 characters;
		// null is returned as null.
		if (orgText.length() > 140) {
			orgText = orgText.substring(0, 139) + "...";
		}
		
		return orgText;
	}
}
