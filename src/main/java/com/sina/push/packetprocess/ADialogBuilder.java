/*
 * Base for push dialog builders. The constructor copies title, content, button label and button
 * type from the packet, plus the app's icon, into protected fields, and subclasses build the
 * AlertDialog from these in onBuildDialog.
 */
package com.sina.push.packetprocess;

import android.app.AlertDialog;
import android.content.Context;

import com.sina.push.response.PushDataPacket;

/**
 * 推送弹框的构建基类：标题、内容、按钮取自消息的MPS部分；有ACTS动作时按钮类型为2(执行动作)，否则为1(仅关闭)
 */
public abstract class ADialogBuilder {

	protected Context mContext;
	protected PushDataPacket mPacket;
	protected String mTitle;
	protected String mContent;
	protected String mBtnName;
	protected int mBtnType;
	protected int mIconResId;

	public ADialogBuilder(Context context, PushDataPacket packet) {
		mContext = context;
		mPacket = packet;
		// getMPS() and getACTS() must not be null here; PushDataParser always supplies an MPS
		// object and a list, which may be empty.
		mTitle = packet.getMPS().getTitle();
		mContent = packet.getMPS().getContent();
		mBtnName = packet.getMPS().getActButton();
		mBtnType = packet.getACTS().isEmpty() ? 1 : 2;
		mIconResId = context.getApplicationInfo().icon;
	}

	public abstract AlertDialog onBuildDialog();
}
