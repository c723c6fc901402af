/*
 * Holds the state of one image download, namely a callback, the pending request and a cancelled
 * flag, and builds the progress dialog shown while it runs. Cancelling the dialog goes through
 * ImageDownloadCancelListener, which reads and updates these package-visible fields.
 */
package com.weibo.app.movie.moviepost.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

import java.io.File;

public class ImageDownloadDialog {
	private Context context;
	public com.a.a.d.c<File> callback;
	ImageContainer imageRequest;
	private final String loadFailedMessage = "加载失败！";
	boolean cancelled = false;

	public ImageDownloadDialog(Context context) {
		this.context = context;
	}

	/**
	 * 创建图片下载时的弹窗
	 */
	public ProgressDialog createDialog() {
		// Each call builds a new dialog tied to this same state. It cannot be dismissed by
		// touching outside it but stays cancelable otherwise, which triggers the cancel listener.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("正在获取图片……");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new ImageDownloadCancelListener(this));
		return dialog;
	}
}
