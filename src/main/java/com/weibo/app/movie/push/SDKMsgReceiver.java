/*
 * Receives the push SDK's broadcasts and switches on their "action" extra. Push data is forwarded
 * to PushService as payload JSON, and a gdid is passed to PushRegistrar. Code 20001 restarts the
 * SDK through initPush when push is enabled. Other values only log or do nothing.
 */
package com.weibo.app.movie.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.push.model.ControlInfo;
import com.sina.push.response.PushDataPacket;
import com.sina.push.service.message.GdidServiceMsg;
import com.sina.push.utils.LogUtil;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.SettingsPrefs;

/**
 * 接收push SDK发来的广播
 */
public class SDKMsgReceiver extends BroadcastReceiver {
	private static final String TAG = "SDKMsgReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
    	LogUtil.debug("SDKMsgReceiver receive Msg.....");
    	Bundle bundle;
    	switch (intent.getIntExtra("action", -1)) {
	        case 10001:
	        	PushDataPacket pushPacket = intent.getParcelableExtra("KEY_MSG_MPS_PUSH_DATA");
	        	MovieLog.info(TAG, "收到push数据的广播");
	            // A missing packet or a null source JSON is ignored.
	            if(pushPacket != null) {
	            	String payload = pushPacket.getSrcJson();
	            	MovieLog.info(TAG, "push数据内容：" + payload);
	            	if (payload != null) {
	            		// The forwarded Intent has neither an action nor an action extra, so
	            		// PushService parses it as an SDK payload.
	            		Intent notifyIntent = new Intent(context, PushService.class);
	            		notifyIntent.putExtra(PushService.KEY_PAYLOAD, payload);
	            		context.startService(notifyIntent);
	            	}
	            }
	        	break;
	        case 10004:
	        	MovieLog.info(TAG, "收到push的commond的广播");
	            ControlInfo commandInfoPacket = intent.getParcelableExtra("KEY_MSG_COMMAND_INFO");
	            break;
	        case 10003:
	        	MovieLog.info(TAG, "收到gdid的广播");
	            bundle = intent.getBundleExtra("KEY_MSG_GDID");
	            GdidServiceMsg servicePacket = (GdidServiceMsg) new GdidServiceMsg().parserFromBundle(bundle);
	            LogUtil.debug(TAG + " gdid ===========" + servicePacket.getGdid());
	            PushRegistrar.getInstance().setGdid(servicePacket.getGdid());
	            break;
	        case 20001:
	        	// 复活SDK服务
	        	if (SettingsPrefs.isPushEnabled()) {
	        		PushRegistrar.getInstance().initPush();
	        	}
	        	break;
	        default:
	            break;
        }
    }
}
