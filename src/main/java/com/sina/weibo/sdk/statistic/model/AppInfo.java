/*
 * Holds the application-level fields that go with statistics: app id, channel, user agent, uid,
 * coordinate and two watermark strings. It carries them across a Parcel. The shorter constructors
 * fill the missing trailing fields with empty strings and delegate to the seven-argument one,
 * which runs each value through Utils.safeString. writeToParcel and CREATOR must keep the same
 * field order, since Parcel strings are read back by position.
 */
package com.sina.weibo.sdk.statistic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.weibo.sdk.statistic.utils.Utils;

/**
 * 应用信息类
 *
 */
public class AppInfo implements Parcelable {

    /**
     * 应用ID
     */
    public String appId;

    /**
     * 渠道ID
     */
    public String channelId;

    /**
     * 用户代理
     */
    public String ua;

    /**
     * 用户ID
     */
    public String uid;

    /**
     * 位置信息
     */
    public String coordinate;

    /**
     * 旧水印
     */
    public String oldWM;

    /**
     * 原始水印
     */
    public String orignalWM;

    public AppInfo() {
        this("", "", "", "", "", "", "");
    }

    public AppInfo(String appId, String chnId) {
        this(appId, chnId, "", "", "", "", "");
    }

    public AppInfo(String appId, String chnId, String ua) {
        this(appId, chnId, ua, "", "", "", "");
    }

    public AppInfo(String appId, String chnId, String ua, String uid) {
        this(appId, chnId, ua, uid, "", "", "");
    }

    public AppInfo(String appId, String chnId, String ua, String uid, String coordinate) {
        this(appId, chnId, ua, uid, coordinate, "", "");
    }

    public AppInfo(String appId, String chnId, String ua, String uid, String coordinate,
            String oldWaterMark) {
        this(appId, chnId, ua, uid, coordinate, oldWaterMark, "");
    }

    public AppInfo(String appId, String chnId, String ua, String uid, String coordinate,
            String oldWaterMark, String orignalWaterMark) {
        // The fields are public, so this filtering applies only at construction; later direct
        // assignments bypass it.
        this.appId = Utils.safeString(appId);
        this.channelId = Utils.safeString(chnId);
        this.ua = Utils.safeString(ua);
        this.uid = Utils.safeString(uid);
        this.coordinate = Utils.safeString(coordinate);
        this.oldWM = Utils.safeString(oldWaterMark);
        this.orignalWM = Utils.safeString(orignalWaterMark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // 无需对应用信息实体进行空检查
        out.writeString(this.appId);
        out.writeString(this.channelId);
        out.writeString(this.ua);
        out.writeString(this.uid);
        out.writeString(this.coordinate);
        out.writeString(this.oldWM);
        out.writeString(this.orignalWM);
    }

    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            // Starts from the empty-string defaults, then overwrites every field in exactly the
            // order writeToParcel wrote them; a null that was written is read back as null.
            AppInfo info = new AppInfo();
            info.appId = in.readString();
            info.channelId = in.readString();
            info.ua = in.readString();
            info.uid = in.readString();
            info.coordinate = in.readString();
            info.oldWM = in.readString();
            info.orignalWM = in.readString();

            return info;
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
