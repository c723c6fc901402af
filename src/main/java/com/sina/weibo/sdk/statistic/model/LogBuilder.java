/*
 * Formats DeviceInfo and UserAction records into single text log lines. Each field goes through
 * addPrefix, which puts a pipe before it, so the body begins with a pipe. The native
 * DeviceInfo.getCRC value, computed over that finished body, is then inserted at the front, so it
 * does not cover itself. The second field names the record kind.
 */
package com.sina.weibo.sdk.statistic.model;

import android.content.Context;

import com.sina.weibo.sdk.statistic.utils.Utils;

/**
 * 生成日志记录的类，日志以特定分隔符（'|'）分隔各个信息，日志以CRC开头
 *
 */
public class LogBuilder {

    /**
     * 设备信息日志类型Id
     */
    private static final int LOG_TYPE_DEVICE_INFO = 1;

    /**
     * 用户行为信息日志类型Id
     */
    private static final int LOG_TYPE_USER_ACTION_INFO = 2;

    /**
     * 定时收集日志类型Id
     */
    private static final int LOG_TYPE_TIMING = 3;

    /**
     * A null deviceInfo gives an empty body, and the result is then only what getCRC returns for
     * it.
     */
    public static String build(Context context, DeviceInfo deviceInfo) {
        StringBuilder log = new StringBuilder();
        if (deviceInfo != null) {
            log.append(addPrefix(deviceInfo.timeStamp));
            // The field order here differs from the Parcel order, and simOperatorID is not
            // written; anything that splits the line on pipes depends on this order.
            log.append(addPrefix(getLogTypeString(LOG_TYPE_DEVICE_INFO)));
            log.append(addPrefix(deviceInfo.channelId));
            log.append(addPrefix(deviceInfo.appID));
            log.append(addPrefix(deviceInfo.sdkVersion));
            log.append(addPrefix(deviceInfo.brand));
            log.append(addPrefix(deviceInfo.phoneModel));
            log.append(addPrefix(deviceInfo.manufacturer));
            log.append(addPrefix(deviceInfo.operetaOS));
            log.append(addPrefix(deviceInfo.language));
            log.append(addPrefix(deviceInfo.resolution));
            log.append(addPrefix(deviceInfo.DPI));
            log.append(addPrefix(deviceInfo.snEncryed));
            log.append(addPrefix(deviceInfo.imei));
            log.append(addPrefix(deviceInfo.imsi));
            log.append(addPrefix(deviceInfo.simSerial));
            log.append(addPrefix(deviceInfo.simCountryNO));
            log.append(addPrefix(deviceInfo.simOperator));
            log.append(addPrefix(deviceInfo.networkType));
            log.append(addPrefix(deviceInfo.macAddress));
            log.append(addPrefix(deviceInfo.ipAddress));
            log.append(addPrefix(deviceInfo.ua));
            log.append(addPrefix(deviceInfo.coordinate));
            log.append(addPrefix(deviceInfo.firstOrCoverInstall));
            log.append(addPrefix(deviceInfo.uid));
            log.append(addPrefix(deviceInfo.deviceId));
            log.append(addPrefix(deviceInfo.oldWM));
            log.append(addPrefix(deviceInfo.orignalWM));
        }

        // Generate CRC prefix
        log.insert(0, DeviceInfo.getCRC(context, log.toString()));

        return log.toString();
    }

    public static String build(Context context, UserAction action) {
        StringBuilder log = new StringBuilder();

        if (action != null) {
            // The body has the shape |time|useraction|page|code|name|arg1|arg2|args, and getCRC is
            // computed over exactly that.
            log.append(addPrefix(action.mTimeStamp))
                    .append(addPrefix(getLogTypeString(LOG_TYPE_USER_ACTION_INFO)))
                    .append(addPrefix(action.mPageName))
                    .append(addPrefix(action.mActionCode))
                    .append(addPrefix(action.mActionName)).append(addPrefix(action.mArg1))
                    .append(addPrefix(action.mArg2)).append(addPrefix(action.mArgs));
        }

        // Generate CRC prefix
        log.insert(0, DeviceInfo.getCRC(context, log.toString()));

        return log.toString();

    }

    public static String addPrefix(String info) {
        // A pipe is added even for empty values, so the number of fields stays fixed; values must
        // not contain a pipe, or every field after them shifts.
        return "|" + Utils.safeString(info);
    }

    private static String getLogTypeString(int type) {
        // An unknown type id yields an empty string, so the type field is empty but still present.
        String result = "";
        switch (type) {
            case LOG_TYPE_DEVICE_INFO:
                result = "deviceinfo";
                break;
            case LOG_TYPE_TIMING:
                result = "timing";
                break;
            case LOG_TYPE_USER_ACTION_INFO:
                result = "useraction";
                break;
            default:
                break;
        }

        return result;
    }
}
