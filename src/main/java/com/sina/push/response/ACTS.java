package com.sina.push.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息的点击动作：功能号(2 组件, 3 市场, 4 网址, 5 VIEW, 6 下载)及其参数
 */
public class ACTS {

	private String mFunName;
	private List<String> mArgs = new ArrayList<String>();

	public ACTS(String funName, List<String> args) {
		mFunName = funName;
		mArgs = args;
	}

	public String getFunName() {
		return mFunName;
	}

	public List<String> getArgs() {
		return mArgs;
	}
}
