/*
 * Turns a PushData into a posted Android notification through a chain of async steps. notifyUser
 * picks the id and intents, then loadNotificationImage either shows the notification at once or
 * starts the icon or big-picture download. On success the big-picture listener caches the cropped
 * picture in cachedBitmaps, and both big-picture listeners go on to the icon download. The icon
 * listeners call showNotification, which takes the cached picture back out and posts. Server
 * pushes are also handed to LocalPushManager for a possible repeat on screen-on, and cancelNotify
 * withdraws that.
 */
package com.weibo.app.movie.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.dao.prefs.PrefsPush;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Locale;

public class PushNotificationManager {
	/**
	 * Bounds for the icon and the big picture, used both as Volley's maximum download size and as
	 * cropBitmap's fit box.
	 */
	static final Rect smallPicSize = new Rect(0, 0, 155, 100);
	static final Rect bigPicSize = new Rect(0, 0, 720, 405);


	private PrefsPush idHolder;
	private NotificationManager notificationManager;
	private Context context;
	private LocalPushManager localPushManager;

	private static PushNotificationManager instance = null;

	/**
	 * One shared instance, built from the first caller's context; contexts from later callers are
	 * ignored.
	 */
	public static synchronized PushNotificationManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushNotificationManager(context);
		}
		return instance;
	}

	private PushNotificationManager(Context context) {
		this.context = context;
		this.idHolder = new PrefsPush(context);
		notificationManager = (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);
		localPushManager = new LocalPushManager(context.getApplicationContext());
	}

	public void notifyUser(PushData pushData, int pushId) {
		// A non-zero pushId marks a local re-push, which keeps its original id; server pushes pass
		// 0 and get an id by data type.
		boolean isLocal = pushId != 0;
		int pushType = pushData.getPush_data_type();
		int notifyId = isLocal ? pushId : notifyIdForType(pushType);
		PendingIntent contentIntent = createContentIntent(pushData, isLocal, notifyId);
		// Without a content intent nothing is shown and nothing is held for a re-push.
		if (contentIntent != null) {
			PendingIntent deleteIntent = null;
			if (isLocal) {
				notificationManager.cancel(pushId);
			} else {
				// Only server pushes are held for a re-push and get a delete intent, so a local
				// re-push never queues itself again.
				localPushManager.setPendingPush(pushData, notifyId);
				deleteIntent = createDeleteIntent(pushData, notifyId);
			}
			NotificationInfo info = new NotificationInfo(notifyId, contentIntent, deleteIntent);
			MovieLog.info("NotificationMgr", "notifyUserWithResource:" + notifyId + " local=" + isLocal + " id=" + pushId);
			loadNotificationImage(pushData, info);
		}
	}

	/**
	 * The notify id is both the request code and the extra, so each id has its own delete
	 * PendingIntent, and FLAG_UPDATE_CURRENT refreshes it when the id is reused.
	 */
	private PendingIntent createDeleteIntent(PushData pushData, int notifyId) {
		int type = pushData.getPush_data_type();
		Intent deleteIntent = new Intent();
		deleteIntent.setClass(context, DelNotificationService.class);
		deleteIntent.putExtra("object_id", notifyId);
		PendingIntent pendingDeleteIntent = PendingIntent.getService(
				context, notifyId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		return pendingDeleteIntent;
	}

	private PendingIntent createContentIntent(PushData pushData, boolean localPush, int notifyId) {
		PendingIntent contentIntent = null;

		if (pushData.getType() == PushData.PUSH_TYPE_SCHEME
				&& pushData.getS() != null) {
			MovieLog.info("NotificationMgr", "Notifation收到的Scheme:" + Uri.parse(pushData.getS()));
			Intent resultIntent;
			String scheme = pushData.getS();
			boolean isList = false;
			// List schemes are rewritten to the shared weibo_list path with feed_type appended,
			// e.g. ...creator_weibo_list?id=5 becomes ...weibo_list?id=5&feed_type=1; the long and
			// short review lists give 2 and 3.
			if (scheme.contains("creator_weibo_list") || scheme.contains("hot_long_review_list") ||
					scheme.contains("hot_short_review_list")) {
				isList = true;
			}

			if (isList) {
				String feedType = "";
				if (scheme.contains("creator_weibo_list")) {
					feedType = "1";
					scheme = scheme.replace("creator_weibo_list", "weibo_list");
				} else if (scheme.contains("hot_long_review_list")) {
					feedType = "2";
					scheme = scheme.replace("hot_long_review_list", "weibo_list");
				} else if (scheme.contains("hot_short_review_list")) {
					feedType = "3";
					scheme = scheme.replace("hot_short_review_list", "weibo_list");
				}
				scheme = scheme + "&feed_type=" + feedType;
			}
			resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			resultIntent.putExtra("push_stat", 1);
			resultIntent.putExtra("push_notify_id", notifyId);

			SchemeMap schemeObject = BaseActivity.parseScheme(scheme);
			if (schemeObject != null) {
				// Local re-pushes carry the fixed id that PushService also reports on their
				// receipt; server pushes pass on the scheme's own push_id when it is present.
				if (localPush) {
					resultIntent.putExtra("push_id", "427");
				} else {
					String pushId = schemeObject.getParamsMap().get("push_id");
					if (!TextUtils.isEmpty(pushId)) {
						resultIntent.putExtra("push_id", pushId);
					}
				}
			}
			contentIntent = PendingIntent.getActivity(
					context, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		return contentIntent;
	}

	/**
	 * With the icon display type only the icon is downloaded. With the big-picture type the
	 * picture is downloaded, then the icon. Any other type shows text at once.
	 */
	private void loadNotificationImage(PushData pushData, NotificationInfo info) {
		if (pushData.getPush_display_type() == PushData.VIEW_TYPE_WITH_ICON) {
			loadIconImage(pushData, info);
		} else if (pushData.getPush_display_type() == PushData.VIEW_TYPE_WITH_BIG_PIC) {
			Request request = new ImageRequest(
					pushData.getPush_pic_url(),
					new BigPictureResponseListener(this, pushData, info),
					bigPicSize.width(), bigPicSize.height(),
					ImageView.ScaleType.CENTER_INSIDE,
					Bitmap.Config.RGB_565,
					new BigPictureErrorListener(this, pushData, info));
			RequestManager.getInstance().addRequest(request);
		} else {
			showNotification(null, pushData, info);
		}
	}

	/**
	 * Reached directly or after the big-picture step, and both of its listeners end in
	 * showNotification.
	 */
	void loadIconImage(PushData pushData, NotificationInfo info) {
		Request request = new ImageRequest(
				pushData.getPush_icon_url(),
				new IconResponseListener(this, pushData, info),
				smallPicSize.width(), smallPicSize.height(),
				ImageView.ScaleType.CENTER_INSIDE,
				Bitmap.Config.RGB_565,
				new IconErrorListener(this, pushData, info));
		RequestManager.getInstance().addRequest(request);
	}

	/**
	 * Holds each cropped big picture, keyed by its notification, between its load and the icon
	 * load; showNotification takes it out.
	 */
	final IdentityHashMap<NotificationInfo, SoftReference<Bitmap>> cachedBitmaps = new IdentityHashMap<>();

	/**
	 * Centre-crops to the given width-to-height ratio, then scales down but never up to fit
	 * requestRect. For example, 1000x500 at 16:9 gives 500*1.778, rounded to 889, so cropX=55 and
	 * width=890; 890>720 and 1.78>1.778, so scale=720/890≈0.81, giving about 720x405. Returns null
	 * for a null input or when createBitmap throws.
	 */
	Bitmap cropBitmap(Bitmap bitmap, float ratio, Rect requestRect) {
		if (bitmap == null) {
			return null;
		}

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		int cropX = 0, cropY = 0;
		if (width >= height * ratio) {
			cropX = (width - Math.round(height * ratio)) / 2;
			width -= 2 * cropX;
		} else {
			cropY = (height - Math.round(width / ratio)) / 2;
			height -= 2 * cropY;
		}

		float scale = 1;
		if (width > requestRect.width() || height > requestRect.height()) {
			float widthRatio = width / (float)height;
			float targetRatio = requestRect.width() / (float)requestRect.height();
			// The side that overshoots the box's ratio sets the scale, so both sides end up inside
			// requestRect.
			if (widthRatio > targetRatio) {
				scale = requestRect.width() / (float)width;
			} else {
				scale = requestRect.height() / (float)height;
			}
		}

		matrix.postScale(scale, scale);

		Bitmap created = null;
		try {
			created = Bitmap.createBitmap(bitmap, cropX, cropY, width, height, matrix, false);
		} catch (Exception e) {
			MovieLog.error("NotificationMgr", "剪裁bitmap异常", e);
		}
		return created;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void showNotification(Bitmap b, PushData pushData, NotificationInfo info) {
		Bitmap largePic = null;
		// The entry is removed, not just read, so each picture is used once and the map does not
		// keep it; a cleared soft reference just means no big picture.
		SoftReference<Bitmap> cached = cachedBitmaps.remove(info);
		if (cached != null) {
			largePic = cached.get();
		}

		// Notifications with the LOCAL data type are built without sound.
		NotificationCompat.Builder builder = buildNotification(
				b, pushData.getT(), pushData.getC(),
				info.getpIntent(), info.getDelIntent(), pushData.getPush_data_type() != PushData.PUSH_DATA_TYPE_LOCAL);

		// BigPictureStyle is added only on Jelly Bean or later and only when a picture is still
		// cached; otherwise the custom layout is shown alone.
		if (MovieUtils.isJellyBeanOrAbove() && largePic != null) {
			NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
			style.setBigContentTitle(pushData.getT());
			style.setSummaryText(pushData.getC());
			style.bigPicture(largePic);
			builder.setStyle(style);
		}
		Notification ntf = builder.build();
		MovieUtils.setNotificationIcon(ntf.contentView);

		notificationManager.notify(info.getNotifyId(), ntf);
	}

	/**
	 * Four data types map to the fixed ids 11 to 14, so a new push of one of those types replaces
	 * the previous one; all other types take the next id from PrefsPush.
	 */
	private int notifyIdForType(int type) {
		if (type == PushData.PUSH_DATA_TYPE_AREA) {
			return 11;
		}
		if (type == PushData.PUSH_DATA_TYPE_CHANNEL) {
			return 12;
		}
		if (type == PushData.PUSH_DATA_TYPE_HOBBY) {
			return 13;
		}
		if (type == PushData.PUSH_DATA_TYPE_LOCAL) {
			return 14;
		}
		return idHolder.globalPushIds.nextNotifyId();
	}

	@SuppressWarnings("deprecation")
	private NotificationCompat.Builder buildNotification(Bitmap icon,
			String title, String content,
			PendingIntent contentIntent, PendingIntent deleteIntent,
			boolean playSound) {
		NotificationCompat.Builder builder =
				new NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.ic_notification_small);
		builder.setTicker(content);
		builder.setContentIntent(contentIntent);
		builder.setAutoCancel(true);
		if (playSound) {
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		}

		if (deleteIntent != null) {
			builder.setDeleteIntent(deleteIntent);
		}

		RemoteViews remoteView;
		// Without a downloaded icon, the four layout is used with img_movie hidden and the bundled
		// large icon in image_app; with an icon, the five layout is used.
		if (icon == null) {
			remoteView = new RemoteViews(context.getPackageName(),
					R.layout.view_notification_four);
			icon = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_notification_large);

			remoteView.setViewVisibility(R.id.img_movie, View.GONE);
		} else {
			remoteView = new RemoteViews(context.getPackageName(),
					R.layout.view_notification_five);
		}
		// An empty title falls back to the app name.
		remoteView.setTextViewText(R.id.tv_title,
				TextUtils.isEmpty(title) ?
						context.getString(R.string.app_name) : title);
		remoteView.setTextViewText(R.id.tv_text, content);
		remoteView.setImageViewBitmap(R.id.image_app, icon);

		remoteView.setTextViewText(R.id.tv_time, new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));

		builder.setContent(remoteView);
		return builder;
	}

	public void cancelNotify(int notifyId) {
		MovieLog.info("NotificationMgr", "delNotify:" + notifyId);
		// Only the pending local re-push with this id is dropped; the posted notification is left
		// as it is.
		localPushManager.cancelPendingPush(notifyId);
	}
}
