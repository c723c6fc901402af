package com.sina.weibo.sdk.statistic.model;

/**
 * 被操作控件的类型
 */
public enum ControlType {
	BUTTON, LIST, TEXT, IMAGE, OTHER
}
