/*
 * Holds one recorded user action as seven strings: a creation timestamp, a page name, an action
 * code, an action name, two argument slots and an extra field. It can be carried through an
 * Android Parcel. The public constructors chain down to the six-argument one, which fills
 * unspecified slots with empty strings and passes each value through Utils.safeString before
 * storing it. The timestamp is taken when the object is created. writeToParcel and CREATOR must
 * keep the same field order so that a restored copy carries the original timestamp.
 */
package com.sina.weibo.sdk.statistic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.weibo.sdk.statistic.utils.Utils;

public class UserAction implements Parcelable {

    /**
     * Used by CREATOR below, which overwrites this object's fresh timestamp and empty fields with
     * the values read from the Parcel.
     */
    UserAction() {
        this("", "", "", "", "", "");
    }

    public UserAction(String pageName) {
        this(pageName, "", "", "", "", "");
    }

    public UserAction(String pageName, String key) {
        this(pageName, key, "", "", "", "");
    }

    public UserAction(String pageName, String key, String action) {
        this(pageName, key, action, "", "", "");
    }

    public UserAction(String pageName, String key, String action, String flag) {
        this(pageName, key, action, flag, "", "");
    }

    public UserAction(String pageName, String key, String action, String flag1, String flag2) {
        this(pageName, key, action, flag1, flag2, "");
    }

    public UserAction(String pageName, String key, String action, String flag1, String flag2, String extra) {
        mPageName = Utils.safeString(pageName);
        mActionCode = Utils.safeString(key);
        mActionName = Utils.safeString(action);
        mArg1 = Utils.safeString(flag1);
        mArg2 = Utils.safeString(flag2);
        mArgs = Utils.safeString(extra);
    }

    /**
     * Milliseconds since the epoch as a decimal string, set by the field initializer at
     * construction rather than passed in; a copy restored from a Parcel replaces it with the
     * stored time.
     */
    String mTimeStamp = Long.toString(System.currentTimeMillis());

    String mPageName;

    String mActionCode;

    String mActionName;

    String mArg1;

    String mArg2;

    String mArgs;

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public String getPage() {
        return mPageName;
    }

    public String getActionCode() {
        return mActionCode;
    }

    public String getActionName() {
        return mActionName;
    }

    public String getArg1() {
        return mArg1;
    }

    public String getArg2() {
        return mArg2;
    }

    public String getArgs() {
        return mArgs;
    }

    /**
     * Joins all seven fields with ", " in the same order as the Parcel layout, with the timestamp
     * first.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mTimeStamp);
        sb.append(", ");
        sb.append(mPageName);
        sb.append(", ");
        sb.append(mActionCode);
        sb.append(", ");
        sb.append(mActionName);
        sb.append(", ");
        sb.append(mArg1);
        sb.append(", ");
        sb.append(mArg2);
        sb.append(", ");
        sb.append(mArgs);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in createFromParcel, so adding or reordering a field
     * means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(mTimeStamp);
        out.writeString(mPageName);
        out.writeString(mActionCode);
        out.writeString(mActionName);
        out.writeString(mArg1);
        out.writeString(mArg2);
        out.writeString(mArgs);
    }

    public static final Parcelable.Creator<UserAction> CREATOR = new Parcelable.Creator<UserAction>() {
        @Override
        public UserAction createFromParcel(Parcel in) {
            UserAction model = new UserAction();
            model.mTimeStamp = in.readString();
            model.mPageName = in.readString();
            model.mActionCode = in.readString();
            model.mActionName = in.readString();
            model.mArg1 = in.readString();
            model.mArg2 = in.readString();
            model.mArgs = in.readString();
            return model;
        }

        @Override
        public UserAction[] newArray(int i) {
            return new UserAction[i];
        }
    };
}
