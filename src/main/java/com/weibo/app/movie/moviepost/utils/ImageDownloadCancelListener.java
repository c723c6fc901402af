/*
 * Runs when the download dialog is cancelled: calls the owner's callback if set, cancels the
 * pending image request if there is one, and sets the owner's cancelled flag.
 */
package com.weibo.app.movie.moviepost.utils;

import android.content.DialogInterface;

class ImageDownloadCancelListener implements DialogInterface.OnCancelListener {
	final ImageDownloadDialog owner;

	ImageDownloadCancelListener(ImageDownloadDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (owner.callback != null) {
			owner.callback.a();
		}
		if (owner.imageRequest != null) {
			owner.imageRequest.cancelRequest();
		}
		owner.cancelled = true;
	}
}
