/*
 * Push message passed from the payload parser to the notification code and, for local re-pushes,
 * through Intent extras, which is why it is Serializable. Gson fills the private fields by name
 * from the payload's extra JSON, so renaming a field changes the JSON key it reads. The type
 * decides whether a content intent exists, the data type picks the notification id and the sound,
 * and the display type picks which images are downloaded.
 */
package com.weibo.app.movie.push;

import java.io.Serializable;

/**
 * 推送消息数据结构
 */
public class PushData implements Serializable {
	private static final long serialVersionUID = 2365947046869729929L;
	
	/**
	 * Data types are distinct bits 1, 2, 4 up to 64, but callers compare them with ==, so a
	 * combined value matches none of them and is handled like any unlisted type.
	 */
	public static final int PUSH_DATA_TYPE_RECOMMENT = 1;
	public static final int PUSH_DATA_TYPE_HOT = PUSH_DATA_TYPE_RECOMMENT << 1;
	public static final int PUSH_DATA_TYPE_AREA = PUSH_DATA_TYPE_HOT << 1;
	public static final int PUSH_DATA_TYPE_CHANNEL = PUSH_DATA_TYPE_AREA << 1;
	public static final int PUSH_DATA_TYPE_HOBBY = PUSH_DATA_TYPE_CHANNEL << 1;
	public static final int PUSH_DATA_TYPE_LOCAL = PUSH_DATA_TYPE_HOBBY << 1;
	public static final int PUSH_DATA_TYPE_GLOBAL = PUSH_DATA_TYPE_LOCAL << 1;
	
	public static final int PUSH_TYPE_SCHEME = 1;	// 推送scheme
	
	public static final int VIEW_TYPE_NORMAL  = 1;		//简单文本格式
	public static final int VIEW_TYPE_WITH_ICON = 2;	// 带小图标
	public static final int VIEW_TYPE_WITH_BIG_PIC = 3;	// 带大图
	
	/**
	 * Only PUSH_TYPE_SCHEME with a non-null scheme yields a content intent; any other type results
	 * in no notification.
	 */
	private int type = PUSH_TYPE_SCHEME;
	private String t;			// 标题
	private String c;			// 内容
	private String s;			// scheme
	/**
	 * Gson builds the object through the no-argument constructor, so these defaults stay when the
	 * JSON lacks the key.
	 */
	private int push_data_type = PUSH_DATA_TYPE_GLOBAL;		// 默认为全局推送 
	private int push_display_type = VIEW_TYPE_NORMAL;		// 默认为显示最简单格式的消息
	private String push_icon_url;						// 消息的icon url,当消息类型为带icon类型时有效
	private String push_pic_url;						// 消息大图的url,当消息类型为带大图类型时有效
	
	private String ts;		// 时间戳

	private static final String TAG = "PushData";

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getS() {
		return s;
	}

	public void setS(String s) {
		this.s = s;
	}

	public int getPush_data_type() {
		return push_data_type;
	}

	public void setPush_data_type(int push_data_type) {
		this.push_data_type = push_data_type;
	}

	public int getPush_display_type() {
		return push_display_type;
	}
	
	public void setPush_display_type(int push_display_type) {
		this.push_display_type = push_display_type;
	}

	public String getPush_icon_url() {
		return push_icon_url;
	}

	public void setPush_icon_url(String push_icon_url) {
		this.push_icon_url = push_icon_url;
	}

	public String getPush_pic_url() {
		return push_pic_url;
	}

	public void setPush_pic_url(String push_pic_url) {
		this.push_pic_url = push_pic_url;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}
}
