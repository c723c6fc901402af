package com.sina.push.response;

/**
 * HTTP接口的结果数据
 */
public class Result {

	private String mData;

	public Result(String data) {
		mData = data;
	}

	public String getData() {
		return mData;
	}

	@Override
	public String toString() {
		return "Result[data=" + mData + "]";
	}
}
