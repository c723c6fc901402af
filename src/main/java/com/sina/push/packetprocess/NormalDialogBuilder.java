/*
 * Builds a text-only alert dialog from the packet's title, content, button settings and icon; the
 * positive button starts the activity from APacketProcess.getActionIntent. The builder lives in a
 * static field that each constructor replaces, so all instances share the most recent one.
 */
package com.sina.push.packetprocess;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sina.push.response.PushDataPacket;
import com.sina.push.utils.LogUtil;

/**
 * 仅文本信息加载弹框加载实现类
 */
public class NormalDialogBuilder extends ADialogBuilder {

	protected static AlertDialog.Builder mBuilder = null;

	/**
	 * 仅文本信息加载弹框加载实现类构造器
	 */
	public NormalDialogBuilder(Context context, PushDataPacket packet) {
		super(context, packet);
		mBuilder = new AlertDialog.Builder(mContext);
	}

	/**
	 * 仅文本信息加载弹框加载实现
	 */
	public AlertDialog onBuildDialog() {
		AlertDialog mAlertDialog = null;
		try {
			if (2 == mBtnType) {
				mBuilder.setTitle(mTitle)
						.setMessage(mContent)
						.setCancelable(false)
						.setPositiveButton(mBtnName,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// The intent is resolved when the button is clicked, not
										// when the dialog is built.
										excuteAct(APacketProcess
												.getActionIntent(mPacket));
									}
								})
						.setNegativeButton("关闭",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									}
								});
				if (0 != mIconResId) {
					mBuilder.setIcon(mContext.getResources().getDrawable(
							mIconResId));
				}
			} else {
				mBuilder.setTitle(mTitle).setMessage(mContent)
						.setNegativeButton(mBtnName,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									}
								});
				if (0 != mIconResId) {
					mBuilder.setIcon(mContext.getResources().getDrawable(
							mIconResId));
				}
			}

			mAlertDialog = mBuilder.create();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAlertDialog;
	}

	/**
	 * A null intent (no launch intent, or an unknown function) is ignored; FLAG_ACTIVITY_NEW_TASK
	 * is needed because the context need not be an Activity, and a missing target activity is only
	 * logged.
	 */
	final void excuteAct(Intent intent) {
		if (null == intent) {
			return;
		}
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} catch (final ActivityNotFoundException e) {
			LogUtil.error(e.getMessage());
			return;
		}
	}
}
