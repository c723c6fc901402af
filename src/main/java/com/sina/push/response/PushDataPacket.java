package com.sina.push.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.sina.push.parser.PushDataParser;
import com.sina.push.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条推送消息的内容(MPS JSON)。跨进程传递时只写消息ID和原始JSON，读出时重新解析。
 */
public class PushDataPacket implements Parcelable {

	/**
	 * 消息的展示部分：类型(0 文本弹框, 21 图片弹框, 其他交给应用)、标题、内容、按钮、数据(图片地址)
	 */
	public static class MPS {
		private int mType;
		private String mTitle;
		private String mContent;
		private String mActButton;
		private String mData;

		public MPS(int type, String title, String content, String actButton, String data) {
			mType = type;
			mTitle = title;
			mContent = content;
			mActButton = actButton;
			mData = data;
		}

		public int getType() {
			return mType;
		}

		public String getTitle() {
			return mTitle;
		}

		public String getContent() {
			return mContent;
		}

		public String getActButton() {
			return mActButton;
		}

		public String getData() {
			return mData;
		}
	}

	private String mSrcJson;
	private String mMsgID;
	private int mAppID;
	private MPS mMPS;
	private List<ACTS> mACTS = new ArrayList<ACTS>();
	private Bundle mExtra = new Bundle();

	public PushDataPacket(String msgID, String srcJson, int appID, MPS mps, List<ACTS> acts, Bundle extra) {
		mMsgID = msgID;
		mSrcJson = srcJson;
		mAppID = appID;
		mMPS = mps;
		mACTS = acts;
		mExtra = extra;
	}

	public String getSrcJson() {
		return mSrcJson;
	}

	public String getMsgID() {
		return mMsgID;
	}

	public int getAppID() {
		return mAppID;
	}

	public MPS getMPS() {
		return mMPS;
	}

	public List<ACTS> getACTS() {
		return mACTS;
	}

	public Bundle getExtra() {
		return mExtra;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mMsgID);
		dest.writeString(mSrcJson);
	}

	public static final Parcelable.Creator<PushDataPacket> CREATOR = new Parcelable.Creator<PushDataPacket>() {
		@Override
		public PushDataPacket createFromParcel(Parcel source) {
			String msgId = source.readString();
			String json = source.readString();
			try {
				return PushDataParser.parser(msgId, json);
			} catch (Exception e) {
				LogUtil.error("PushDataPacket parcel", e);
				return null;
			}
		}

		@Override
		public PushDataPacket[] newArray(int size) {
			return new PushDataPacket[size];
		}
	};

	@Override
	public String toString() {
		return "PushDataPacket[msgid=" + mMsgID + ",appid=" + mAppID + ",json=" + mSrcJson + "]";
	}
}
