/*
 * Plain mutable record that does no counting itself; the caller fills in name, upstream and
 * downstream byte counts and duration through the setters.
 */
package com.sina.push.model;

/**
 * 一次连接事件的统计：名称、上下行字节数、耗时(毫秒)
 */
public class EventRecord {

	private String mName;
	/**
	 * Byte counts are ints, while the duration is a long.
	 */
	private int mUpdata;
	private int mDowndata;
	private long mTime;

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public int getUpdata() {
		return mUpdata;
	}

	public void setUpdata(int updata) {
		mUpdata = updata;
	}

	public int getDowndata() {
		return mDowndata;
	}

	public void setDowndata(int downdata) {
		mDowndata = downdata;
	}

	public long getTime() {
		return mTime;
	}

	public void setTime(long time) {
		mTime = time;
	}
}
