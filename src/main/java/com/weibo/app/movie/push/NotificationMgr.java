/*
 * Turns an incoming PushData into a system notification. notifyPushData picks a notification id
 * and builds the tap intent, and a push without a tap intent is dropped. Depending on the display
 * type, it shows the notification at once, downloads an icon first, or downloads a big picture and
 * then the icon. Every download outcome except a null big-picture response ends in
 * showNotification. The big picture passes to showNotification through bigPics, and dealBitmap
 * centre-crops and shrinks each image to a fixed ratio and maximum size.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.request.ImageRequest;
import com.weibo.app.movie.R;
import com.weibo.app.movie.dao.prefs.PrefsPush;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * notification通知栏操作类
 * 
 */
public class NotificationMgr {
    protected static final String TAG = "NotificationMgr";
    /** 大图片的宽高 */
    private static final int BIG_PIC_MAX_WIDTH = 720;
    private static final int BIG_PIC_MAX_HEIGHT = 405;
    /**
     * 720/405 equals 16/9, so a large picture cropped to this ratio and then scaled ends close to
     * 720 by 405.
     */
    private static final float BIG_PIC_RATIO = 16f / 9f;
    /** icon的宽高,比例3：2 */
    private static final int ICON_MAX_WIDTH = 155;
    private static final int ICON_MAX_HEIGHT = 100;
    /**
     * The box ratio is 155/100 = 1.55, a little wider than the 1.5 crop. A large cropped icon is
     * therefore scaled by height and ends about 150 by 100.
     */
    private static final float ICON_RATIO = 3f / 2f;
    /**
     * 通知ID：同一应用内ID相同的通知会覆盖旧的，
     * 特定类型的推送各使用固定的ID，其他推送使用递增的ID
     */
    public static final int GLOBAL_NOTIFY_ID = 1;
    /**
     * getNotifyId hands out these fixed ids, so a new push of the same data type replaces the one
     * still shown.
     */
    private static final int AREA_NOTIFY_ID = 11;
    private static final int CHANNEL_NOTIFY_ID = 12;
    private static final int HOBBY_NOTIFY_ID = 13;
    private static final int LOCAL_NOTIFY_ID = 14;
    private static final Rect ICON_RECT = new Rect(0, 0, ICON_MAX_WIDTH, ICON_MAX_HEIGHT);
    private static final Rect BIG_PIC_RECT = new Rect(0, 0, BIG_PIC_MAX_WIDTH, BIG_PIC_MAX_HEIGHT);

    private static NotificationMgr mNotification = null;

    private Context context;
    private PrefsPush prefsPush;
    private NotificationManager mNotificationManager;
    /**
     * Hands each big picture from the download callback to showNotification, keyed by the
     * notification it belongs to. Being soft, it may be collected first, and then no big picture
     * is shown.
     */
    private final Map<NotificationInfo, SoftReference<Bitmap>> bigPics = Collections
            .synchronizedMap(new IdentityHashMap<NotificationInfo, SoftReference<Bitmap>>());

    private NotificationMgr(Context context) {
        this.context = context;
        this.prefsPush = new PrefsPush(context);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Creates one instance lazily under the class lock. Later calls return it and ignore their
     * context argument.
     */
    public static synchronized NotificationMgr getInstance(Context context) {
        if (mNotification == null) {
            mNotification = new NotificationMgr(context);
        }
        return mNotification;
    }

    public PrefsPush getPrefsPush() {
        return this.prefsPush;
    }

    /**
     * 用户收到推送信息
     */
    public void notifyPushData(final PushData pushData) {
        // Runs before the tap-intent check, so getNotifyId is called even for a push that is then
        // dropped.
        final int notifyId = getNotifyId(pushData.getPush_data_type());
        PendingIntent pIntent = getPendingIntent(pushData);
        if (pIntent != null) {
            PendingIntent delIntent = getDeleteIntent(pushData);
            // One NotificationInfo per push; bigPics uses this object's identity as its key.
            final NotificationInfo nd=new NotificationInfo(notifyId,pIntent,delIntent);
            notifyUserWithResource(pushData,nd);
        }
    }

    private PendingIntent getDeleteIntent(PushData pushData) {
        // 目前没有
        PendingIntent delIntent = null;
        int push_data_type = pushData.getPush_data_type();

        return delIntent;
    }

    /**
     * 获取跳转的intent
     * 
     * @param pushData
     * @return
     */
    private PendingIntent getPendingIntent(final PushData pushData) {
        PendingIntent pIntent = null;
        // Only type 1 with a non-null scheme string gets an intent, which opens that URI with
        // ACTION_VIEW. Every other push yields null.
        if (pushData.getType() == 1 && pushData.getS() != null) {
            MovieLog.info(TAG, "Notifation收到的Scheme:" + Uri.parse(pushData.getS()));
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushData.getS()));
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels and replaces any existing
            // PendingIntent for an equal intent (same action and URI).
            pIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pIntent = null;
        }
        return pIntent;
    }

    /**
     * 预备下载资源并通知用户
     * 
     * @param data
     * @param nd
     */
    private void notifyUserWithResource(final PushData data, final NotificationInfo nd) {
        // Display type 3 runs two downloads in sequence, big picture then icon, so the icon
        // callback is what finally calls showNotification.
        if (data.getPush_display_type() == 2) {
            // 自定义icon通知，只下载icon
            downloadIcon(data, nd);
        } else if (data.getPush_display_type() == 3) {
            // 大图通知，先下载大图
            ImageRequest bigImageRequest = new ImageRequest(data.getPush_pic_url(),
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            if (response != null) {
                                Bitmap bitmap = dealBitmap(response, BIG_PIC_RATIO, BIG_PIC_RECT);
                                // Stored before downloadIcon starts, so showNotification finds it
                                // once the icon arrives or fails.
                                bigPics.put(nd, new SoftReference<Bitmap>(bitmap));
                                downloadIcon(data,nd);
                            }
                        }
                    }, BIG_PIC_MAX_WIDTH, BIG_PIC_MAX_HEIGHT, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MovieLog.error(TAG, "下载大图片失败", error);
                            // A failed big-picture download still leads to a notification, just
                            // without the picture.
                            downloadIcon(data,nd);
                        }
                    });
            RequestManager.getInstance().addRequest(bigImageRequest);
        } else {
            // 普通通知
            showNotification(null,data,nd);
        }
    }

    /**
     * 下载icon并显示
     * @param data
     * @param nd
     */
    private void downloadIcon(final PushData data, final NotificationInfo nd) {
        ImageRequest imageIconRequest = new ImageRequest(data.getPush_icon_url(),
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // icon裁剪
                        Bitmap bitmap = dealBitmap(response, ICON_RATIO, ICON_RECT);
                        MovieLog.error(TAG, "icon的宽：" + bitmap.getWidth() + ",icon的高："
                                + bitmap.getHeight());
                        // With the cropped icon here, and with no icon on error.
                        showNotification(bitmap, data,nd);
                    }
                }, ICON_MAX_WIDTH, ICON_MAX_HEIGHT, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MovieLog.error(TAG, "下载icon图片失败", error);
                        showNotification(null, data,nd);
                    }
                });
        RequestManager.getInstance().addRequest(imageIconRequest);
    }

    /**
     * 按照比例裁剪图片
     * @param bm
     */
    private Bitmap dealBitmap(Bitmap bm,float ratio,Rect rect) {
        if (bm == null) {
            return null;
        }
        
        int w = bm.getWidth();
        int h = bm.getHeight();
        int x = 0;
        int y = 0;
        int width = w;
        int height = h;
        Matrix m = new Matrix();
        // Crops the centre to the ratio first. For a 1000 by 500 picture at 16/9, 500*16/9 = 888.9
        // is at most 1000. The width is cropped to 889 from x = 55, leaving 889 by 500.
        if (w >= h * ratio) {
            // 如果图片比例宽高比比ratio大，则裁剪宽度
            int targWidth = Math.round(h * ratio);
            x = (w - targWidth) / 2;
            width = targWidth;
        } else {
            // 否则裁剪高度
            int targetHeight = Math.round((float) w / ratio);
            // For a 300 by 400 icon at ratio 1.5, 300/1.5 = 200 rows are kept from y = 100.
            y = (h - targetHeight) / 2;
            height = targetHeight;
        }
        // 是否缩放
        float scale = 1.0f;
        // Scales down only when the crop exceeds the box, never up, fitting by the side that
        // overflows more. The 889 by 500 crop has ratio 1.778 against 720/405 = 1.7778, so it
        // scales by width: 720/889 = 0.81, giving about 720 by 405.
        if (width > rect.width() || height > rect.height()) {
            // 当图片原存在的时候，要对图片大小做控制
            float tempRatio = (float) width / (float) height;
            float maxRatio = (float) rect.width() / (float) rect.height();
            if (tempRatio > maxRatio) {
                // 宽度不够，按宽度缩放
                scale = (float) rect.width() / (float) width;
            } else {
                scale = (float) rect.height() / (float) height;
            }
        }
        m.postScale(scale, scale);
        // 裁剪图片
        Bitmap dealedBitmap = null;
        try {
            // Cuts the x, y, width, height rectangle and applies the scale in one step; on any
            // exception the method returns null.
            dealedBitmap = Bitmap.createBitmap(bm, x, y, width, height, m, false);
        } catch (Exception e) {
            // 如果裁剪bitmap时有异常情况出现
            MovieLog.error(TAG, "裁剪bitmap异常", e);
        }
        return dealedBitmap;
    }

    /**
     * 显示Notification，默认是普通通知栏通知，但是带大图
     * 
     * @param icon
     * @param data
     * @param notifyData
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showNotification(Bitmap icon, PushData data, NotificationInfo notifyData) {
        // Both download paths converge here, so the big picture is looked up only now. Data type
        // 32 is the one type built without sound.
        Bitmap picBitmap = null;
        // Uses remove rather than get, so entries do not stay in the map after their notification
        // is posted.
        SoftReference<Bitmap> picRef = bigPics.remove(notifyData);
        if (picRef != null) {
            picBitmap = picRef.get();
        }
        // 创建builder
        Notification.Builder builder = getNormalBuilder(icon, data.getT(), data.getC(),
                notifyData.getpIntent(), notifyData.getDelIntent(),
                (data.getPush_data_type() != 32));
        // 在android4.1以上。且图片下载下来的时候，加大图
        if (CommonUtils.isOSVersionOver41() && picBitmap != null) {
            // android4.1加大图支持
            Notification.BigPictureStyle style = new Notification.BigPictureStyle();
            // The expanded view reuses the push title and content beside the picture.
            style.setBigContentTitle(data.getT());
            style.setSummaryText(data.getC());
            style.bigPicture(picBitmap);
            builder.setStyle(style);
        }
        Notification notification = builder.build();
        CommonUtils.changeNotifyIcon(notification.contentView);
        mNotificationManager.notify(notifyData.getNotifyId(), notification);
    }


    /**
     * 获取通知栏ID，特定类型使用固定ID，其他类型使用递增ID
     * 
     * @param push_data_type
     * @return
     */
    private int getNotifyId(int push_data_type) {
        int notifyId;
        // Data types 4, 8, 16 and 32 each map to one fixed id. Any other value takes the next id
        // from prefsPush.globalPushIds.
        if (push_data_type == 4) {
            notifyId = AREA_NOTIFY_ID;
        } else if (push_data_type == 8) {
            notifyId = CHANNEL_NOTIFY_ID;
        } else if (push_data_type == 16) {
            notifyId = HOBBY_NOTIFY_ID;
        } else if (push_data_type == 32) {
            notifyId = LOCAL_NOTIFY_ID;
        } else {
            notifyId = prefsPush.globalPushIds.nextNotifyId();
        }
        return notifyId;
    }

    /**
     * 创建一个基本版的Notification Builder
     * @param icon 显示的图标，如果为空则显示app默认的图标
     * @param title 通知的标题
     * @param content 内容
     * @param pIntent 点击处理的Intent
     * @param delIntent 删除处理的Intent
     * @param needSound 是否播放声音,为true则播用默认声音，否则不播放声音
     * @return
     */
    private Notification.Builder getNormalBuilder(Bitmap icon,
            String title, String content, PendingIntent pIntent,
            PendingIntent delIntent, boolean needSound) {
        Notification.Builder mBuilder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_notify_icon);
        mBuilder.setTicker(content);

        // 跳转处理ACTIVITY
        mBuilder.setContentIntent(pIntent);
        // 点击后自动消失
        mBuilder.setAutoCancel(true);
        if (needSound) {
            // 是否需要拨放系统默认声音
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(uri);
        }
        // 删除监听
        if (delIntent != null) {
            mBuilder.setDeleteIntent(delIntent);
        }
        RemoteViews rv = null;
        // Without a downloaded icon, the plain layout is used, the launcher icon fills the image
        // slot and the small icon view is hidden. With one, the custom-icon layout shows it.
        if (icon == null) {
            rv = new RemoteViews(context.getPackageName(), R.layout.notify_view);
            icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            rv.setViewVisibility(R.id.iv_small_icon, View.GONE);
        } else {
            rv = new RemoteViews(context.getPackageName(), R.layout.notify_view_custom_icon);
        }
        // An empty or null title falls back to the app name; content is shown as given.
        rv.setTextViewText(R.id.tv_notify_title,
                TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title);
        rv.setTextViewText(R.id.tv_notify_content, content);
        rv.setImageViewBitmap(R.id.iv_notify_icon, icon);
        // Shows the time the notification is built, as HH:mm. For a big-picture push, that is
        // after both downloads have finished.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        rv.setTextViewText(R.id.tv_notify_time, sdf.format(new Date()));

        // This RemoteViews replaces the standard layout of the collapsed notification.
        mBuilder.setContent(rv);
        return mBuilder;
    }
}
