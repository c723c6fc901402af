package com.weibo.app.movie.push;

import android.graphics.Bitmap;

import com.android.volley.Response;

import java.lang.ref.SoftReference;

class BigPictureResponseListener implements Response.Listener<Bitmap> {
	final PushNotificationManager owner;
	final PushData pushData;
	final NotificationInfo notifyInfo;

	BigPictureResponseListener(PushNotificationManager owner, PushData data, NotificationInfo info) {
		this.owner = owner;
		this.pushData = data;
		this.notifyInfo = info;
	}

	@Override
	public void onResponse(Bitmap response) {
		onBigPictureLoaded(response);
	}

	/**
	 * A null bitmap ends the chain here. Otherwise the picture is cropped to 16:9, fit inside
	 * 720x405 and kept in cachedBitmaps under its notification for showNotification.
	 */
	public void onBigPictureLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			Bitmap cropped = owner.cropBitmap(bitmap, 16 / (float)9, PushNotificationManager.bigPicSize);
			owner.cachedBitmaps.put(notifyInfo, new SoftReference<Bitmap>(cropped));
			owner.loadIconImage(pushData, notifyInfo);
		}
	}
}
