/*
 * Parcelable pair of a control type and its value, so it can be passed in an intent.
 */
package com.sina.push.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务端的控制指令(类型大于100)，随10004广播发给应用
 */
public class ControlInfo implements Parcelable {

	private int mType;
	private int mValue;

	public ControlInfo() {
	}

	public int getType() {
		return mType;
	}

	public void setType(int type) {
		mType = type;
	}

	public int getValue() {
		return mValue;
	}

	public void setValue(int value) {
		mValue = value;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written type first, then value. createFromParcel reads them back in the same
		// order, so the two methods must change together.
		dest.writeInt(mType);
		dest.writeInt(mValue);
	}

	public static final Parcelable.Creator<ControlInfo> CREATOR = new Parcelable.Creator<ControlInfo>() {
		@Override
		public ControlInfo createFromParcel(Parcel source) {
			ControlInfo info = new ControlInfo();
			info.setType(source.readInt());
			info.setValue(source.readInt());
			return info;
		}

		@Override
		public ControlInfo[] newArray(int size) {
			return new ControlInfo[size];
		}
	};
}
