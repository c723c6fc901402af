package com.sina.weibo.sdk.statistic.model;

/**
 * 对控件的操作
 */
public enum ControlAction {
	CLICK, LONG_CLICK, SCROLL, INPUT
}
