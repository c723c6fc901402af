/*
 * Gathers a snapshot of device, SIM, network, locale and display details, plus the app fields from
 * an AppInfo, and carries them across a Parcel. An instance built with a Context is filled by
 * initData, which stamps the time, calls two native getters and then runs the private collectors.
 * setAppInfo copies the app-level values. firstOrCoverInstall is set by neither method. The static
 * block loads the DeviceInfo native library when the class is initialised, and the native methods
 * depend on it. writeToParcel and CREATOR list the same fields in the same order, and the Context
 * is not parcelled.
 */
package com.sina.weibo.sdk.statistic.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.sina.weibo.sdk.statistic.utils.NetworkHelper;
import com.sina.weibo.sdk.statistic.utils.Utils;

import java.util.Locale;

/**
 * 设备信息类
 * 
 */
public class DeviceInfo implements Parcelable {

    static {
        // If the library cannot be loaded, class initialisation fails with UnsatisfiedLinkError
        // and no DeviceInfo can be used.
        System.loadLibrary("DeviceInfo");
    }

    /**
     * 时间信息
     */
    public String timeStamp;

    /**
     * 设备品牌
     */
    public String brand;

    /**
     * 设备手机型号
     */
    public String phoneModel;

    /**
     * 硬件生产商
     */
    public String manufacturer;

    /**
     * 设备操作系统版本
     */
    public String operetaOS;

    /**
     * SDK版本
     */
    public String sdkVersion;

    /**
     * 设备分辨率
     */
    public String resolution;

    /**
     * 设备DPI
     */
    public String DPI;

    /**
     * 设备IMEI
     */
    public String imei;

    /**
     * 用户IMSI
     */
    public String imsi;

    /**
     * 设备SIM卡序列号
     */
    public String simSerial;

    /**
     * SIM卡国家号码
     */
    public String simCountryNO;

    /**
     * SIM卡运营商ID
     */
    public String simOperatorID;

    /**
     * SIM卡运营商名字
     */
    public String simOperator;

    /**
     * 上网方式
     */
    public String networkType;

    /**
     * 设备MAC地址
     */
    public String macAddress;

    /**
     * 设备IP地址
     */
    public String ipAddress;

    /**
     * SN序列号
     */
    public String snEncryed;

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * 国际化语言信息
     */
    public String language;

    /**
     * 用户代理
     */
    public String ua;

    /**
     * 应用ID
     */
    public String appID;

    /**
     * 渠道ID
     */
    public String channelId;

    /**
     * 坐标信息
     */
    public String coordinate;

    /**
     * 是否首次安装
     */
    public String firstOrCoverInstall;

    /**
     * 用户ID
     */
    public String uid;

    /**
     * 旧水印信息
     */
    public String oldWM;

    /**
     * 原始水印信息
     */
    public String orignalWM;

    // 新安装应用标识符
    private static final String INSTALL_NEW = "new";

    // 覆盖安装应用标识符
    private static final String INSTALL_COVER = "cover";

    private static final String TAG = DeviceInfo.class.getName();

    /**
     * Null on objects built by CREATOR, so initData and the collectors work only on objects made
     * with the Context constructor.
     */
    private Context mContext;

    public DeviceInfo(Context context) {
        mContext = context;
    }

    /**
     * Used by CREATOR; every field stays null until the parcel is read.
     */
    DeviceInfo() {
    }

    public void initData() {

        // Milliseconds since the epoch, as a decimal string.
        this.timeStamp = Long.toString(System.currentTimeMillis());

        // snEncryed and deviceId come from native getters and are not computed in Java.
        this.snEncryed = Utils.safeString(getProductID(mContext));
        this.deviceId = Utils.safeString(getDeviceID(mContext));

        // Each collector writes its own set of fields, so the order of these calls does not change
        // the result.
        getTelephonyInfo();
        getBuildInfo();
        getLocaleInfo();
        getDisplayInfo();
        getNetInfo();
    }

    public void setAppInfo(AppInfo appInfo) {
        // appInfo must not be null; all seven app fields are copied through Utils.safeString.
        this.appID = Utils.safeString(appInfo.appId);
        this.channelId = Utils.safeString(appInfo.channelId);
        this.ua = Utils.safeString(appInfo.ua);
        this.uid = Utils.safeString(appInfo.uid);
        this.coordinate = Utils.safeString(appInfo.coordinate);
        this.oldWM = Utils.safeString(appInfo.oldWM);
        this.orignalWM = Utils.safeString(appInfo.orignalWM);
    }

    /**
     * 是否新安装
     */
    public boolean isFirstInstall() {
        // Case-sensitive, unlike isFirstOrCoverInstall. Example: NEW gives false here but true
        // there, and null gives false in both.
        return INSTALL_NEW.equals(firstOrCoverInstall);
    }

    /**
     * 判断是否为第一次安装或者覆盖安装
     */
    public boolean isFirstOrCoverInstall() {
        return INSTALL_NEW.equalsIgnoreCase(firstOrCoverInstall) || INSTALL_COVER.equalsIgnoreCase(firstOrCoverInstall);
    }

    /**
     * 获取通信信息
     */
    private void getTelephonyInfo() {
        // getDeviceId, getSimSerialNumber and getSubscriberId need the READ_PHONE_STATE permission
        // and throw SecurityException without it, which aborts initData.
        TelephonyManager tm = (TelephonyManager) (mContext
                .getSystemService(Context.TELEPHONY_SERVICE));

        // IMEI
        String imei = tm.getDeviceId();
        this.imei = Utils.safeString(imei);

        // SIM卡国家
        String simCountry = tm.getNetworkCountryIso();
        // The value comes from getNetworkCountryIso, the registered network's country rather than
        // the SIM's; the two operator fields below are also network values.
        this.simCountryNO = Utils.safeString(simCountry);

        // SIM卡运营商ID
        String simOperator = tm.getNetworkOperator();
        this.simOperatorID = Utils.safeString(simOperator);

        // SIM卡运营商名
        String simOperName = tm.getNetworkOperatorName();
        this.simOperator = Utils.safeString(simOperName);

        // SIM卡序列号
        String simSerial = tm.getSimSerialNumber();
        this.simSerial = Utils.safeString(simSerial);

        // IMSI
        String imsi = tm.getSubscriberId();
        this.imsi = Utils.safeString(imsi);
    }

    /**
     * 获取硬件设备信息
     */
    private void getBuildInfo() {
        this.brand = Utils.safeString(android.os.Build.BRAND);

        this.manufacturer = Utils.safeString(android.os.Build.MANUFACTURER);

        this.phoneModel = Utils.safeString(android.os.Build.MODEL);

        // A fixed string, not read from the system.
        this.sdkVersion = Utils.safeString("1.0.3");

        // Example: a release of 9 gives Android 9.
        this.operetaOS = Utils.safeString("Android " + android.os.Build.VERSION.RELEASE);
    }

    /**
     * 获取国际化语言信息
     */
    private void getLocaleInfo() {
        Locale locale = Locale.getDefault();
        // Locale.toString form, for example zh_CN.
        language = Utils.safeString(locale.toString());
    }

    /**
     * 获取显示设备信息
     */
    private void getDisplayInfo() {
        DisplayMetrics metric = mContext.getResources().getDisplayMetrics();

        // densityDpi as a decimal string, for example 480.
        this.DPI = Utils.safeString(Integer.toString(metric.densityDpi));

        int width = metric.widthPixels;
        int height = metric.heightPixels;

        // Width and height in pixels joined by a slash, for example 1080/1920.
        this.resolution = Utils.safeString(width + "/" + height);
    }

    /**
     * 获取网络信息
     */
    private void getNetInfo() {
        this.macAddress = Utils.safeString(NetworkHelper.getLocalMacAddress(mContext));

        // Mobile is checked before Wi-Fi. If neither holds, ipAddress is not assigned and keeps
        // its previous value, which is null on a new object.
        if (NetworkHelper.isMobileNetwork(mContext)) {
            this.ipAddress = Utils.safeString(NetworkHelper.getLocalIpAddress());

        } else if (NetworkHelper.isWifiValid(mContext)) {

            this.ipAddress = Utils.safeString(NetworkHelper.getIpAddress(mContext));
        }

        this.networkType = Utils.safeString(NetworkHelper.getNetworkTypeString(mContext));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // 无需对系统信息实体进行空检查
        out.writeString(this.timeStamp);
        // This order must mirror createFromParcel field for field; a new field has to be added at
        // the same position in both.
        out.writeString(this.brand);
        out.writeString(this.phoneModel);
        out.writeString(this.manufacturer);
        out.writeString(this.operetaOS);
        out.writeString(this.sdkVersion);
        out.writeString(this.resolution);
        out.writeString(this.DPI);
        out.writeString(this.imei);
        out.writeString(this.imsi);
        out.writeString(this.simSerial);
        out.writeString(this.simCountryNO);
        out.writeString(this.simOperatorID);
        out.writeString(this.simOperator);
        out.writeString(this.networkType);
        out.writeString(this.macAddress);
        out.writeString(this.ipAddress);
        out.writeString(this.snEncryed);
        out.writeString(this.deviceId);
        out.writeString(this.language);
        out.writeString(this.ua);
        out.writeString(this.appID);
        out.writeString(this.channelId);
        out.writeString(this.coordinate);
        out.writeString(this.firstOrCoverInstall);
        out.writeString(this.oldWM);
        out.writeString(this.orignalWM);
    }

    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            // Reads in the exact order writeToParcel wrote; the result has no Context.
            DeviceInfo info = new DeviceInfo();
            info.timeStamp = in.readString();
            info.brand = in.readString();
            info.phoneModel = in.readString();
            info.manufacturer = in.readString();
            info.operetaOS = in.readString();
            info.sdkVersion = in.readString();
            info.resolution = in.readString();
            info.DPI = in.readString();
            info.imei = in.readString();
            info.imsi = in.readString();
            info.simSerial = in.readString();
            info.simCountryNO = in.readString();
            info.simOperatorID = in.readString();
            info.simOperator = in.readString();
            info.networkType = in.readString();
            info.macAddress = in.readString();
            info.ipAddress = in.readString();
            info.snEncryed = in.readString();
            info.deviceId = in.readString();
            info.language = in.readString();
            info.ua = in.readString();
            info.appID = in.readString();
            info.channelId = in.readString();
            info.coordinate = in.readString();
            info.firstOrCoverInstall = in.readString();
            info.oldWM = in.readString();
            info.orignalWM = in.readString();

            return info;
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    // Native 方法
    // ===================================================================================//
    public static native String getCRC(Context ctx, String value);

    /**
     * Native source of snEncryed in initData.
     */
    public static native String getProductID(Context ctx);

    /**
     * Native source of deviceId in initData.
     */
    public static native String getDeviceID(Context ctx);

    public static native String getCryptKey(Context ctx);

    public static native String encrypt(Context ctx, String value);
}
