/*
 * Base for push packet handlers: each subclass is driven through onPreExecute, onExecute and
 * onPostExecute, and the static helpers turn a packet's first ACTS entry into the Intent that a
 * click launches, or build a delete broadcast. The constructor writes the context into a static
 * field that every static helper reads, so a handler must have been constructed before those
 * helpers run, and the context of the most recently constructed handler is the one used.
 */
package com.sina.push.packetprocess;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sina.push.response.ACTS;
import com.sina.push.response.PushDataPacket;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.SinaPushUtil.MetaDataUtil;

import java.util.Random;

/**
 * 数据包处理基类，子类可以根据需要重写
 */
public abstract class APacketProcess {

    protected static Context mContext = null;

    /**
     * 数据包内容对应的JavaBean
     */
    protected PushDataPacket mPacket = null;

    /**
     * APacketProcess构造器
     */
    public APacketProcess(Context context,PushDataPacket packet) {
        mContext = context;
        mPacket = packet;
    }

    /**
     * 数据处理前执行
     */
    public abstract void onPreExecute();

    /**
     * 数据处理时执行
     */
    public abstract void onExecute();

    /**
     * 数据处理后执行
     */
    public abstract void onPostExecute();


    /**
     * 创建点击处理事件
     */
    public static Intent getActionIntent(PushDataPacket packet) {
        Intent mIntent = buildActionIntent(packet);
        // Extras are added only when both the packet and the built intent are non-null; both keys
        // end with the appid from PreferenceUtil, so the receiving side must build the same key
        // strings to read the flag and the message ID.
        if(packet != null && mIntent != null) {
            mIntent.putExtra("key.notification.from.sina.mps." + PreferenceUtil.getInstance(mContext).getAppid(), true);
            mIntent.putExtra("key.notification.data.from.sina.mps." + PreferenceUtil.getInstance(mContext).getAppid(), packet.getMsgID());
        }
        return mIntent;
    }

    /**
     * 根据ACTS指令创建Intent，无指令时使用应用的启动Intent
     */
    private static Intent buildActionIntent(PushDataPacket packet) {
        Intent intent = null;
        try {
            ACTS act = null;
            // Only the first ACTS entry is used; an empty list leaves act null and control falls
            // through to the launch intent below. A null packet throws here, the exception is
            // caught, and the result is also the launch intent.
            if (packet.getACTS().size() > 0) {
                act = packet.getACTS().get(0);
            }
            if (act != null) {
                final String funName = act.getFunName();
                // Branch "2" targets an explicit component: args[0] is the package, args[1] the
                // class, and the packet's extras are copied in.
                if ("2".equals(funName)) {
                    final String packName = act.getArgs().get(0);
                    final String clazzName = act.getArgs().get(1);
                    intent = new Intent();
                    intent.setClassName(packName, clazzName);
                    intent.putExtras(packet.getExtra());
                    return intent;
                } else if ("3".equals(funName)) {
                    String appID = act.getArgs().get(0);
                    if (appID == null || appID.length() == 0) {
                        appID = String.valueOf(packet.getAppID());
                    }
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID));
                    return intent;
                } else if ("4".equals(funName)) {
                    final String url = act.getArgs().get(0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    return intent;
                } else if ("6".equals(funName)) {
                    intent = new Intent();
                    return intent;
                } else if ("5".equals(funName)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(act.getArgs().get(0)));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return intent;
                }
                // An act with an unrecognised function name returns null here instead of falling
                // back to the launch intent.
                return null;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        if (intent == null) {
            try {
                intent = mContext.getPackageManager().getLaunchIntentForPackage(PreferenceUtil.getInstance(mContext).getPackageName());
            } catch (final Exception e) {
            }
        }
        return intent;
    }

    public static PendingIntent getNotifyDeleteIntent(String msgID) {
        final Intent intent = new Intent();
        intent.setAction("com.sina.notification.delete.action." + MetaDataUtil.getInt(mContext, "sinapush_appid"));
        intent.putExtra("key.notification.data.from.sina.mps."+ MetaDataUtil.getInt(mContext, "sinapush_appid"), msgID);
        // A random request code in [0, 10000000) makes it unlikely that two messages share one
        // PendingIntent, since the system treats PendingIntents that differ only in extras as the
        // same; FLAG_CANCEL_CURRENT replaces any existing match.
        final Random rand = new Random();
        final int requestCode = rand.nextInt(10000000);
        final PendingIntent contentIntent = PendingIntent.getBroadcast(mContext, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return contentIntent;
    }

}
