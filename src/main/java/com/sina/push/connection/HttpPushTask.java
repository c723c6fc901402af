/*
 * Polls a push endpoint over HTTPS and hands each received message to the service. startHttpPush
 * sets the running flag and runs request on the shared thread pool. request gathers identifiers
 * from preferences and network state into form parameters, posts them, parses and logs the reply,
 * then dispatches the messages. A result of 1 starts one more request. Polling repeats through an
 * alarm registered under id 6, using an interval field shared by all instances.
 */
package com.sina.push.connection;

import android.os.Bundle;
import android.os.SystemClock;

import com.sina.push.concurrent.PushThreadPool;
import com.sina.push.exception.PushParseException;
import com.sina.push.net.http.HttpManager;
import com.sina.push.net.http.NetworkState;
import com.sina.push.parser.HttpMessageParser;
import com.sina.push.response.HttpPushMsgPacket;
import com.sina.push.response.PushMsgPacket;
import com.sina.push.service.SinaPushService;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;

import java.io.IOException;
import java.util.ArrayList;

@Deprecated
public class HttpPushTask {

    /**
     * Set true when a request is submitted and cleared in the worker's finally block, including
     * when request throws.
     */
    volatile boolean mIsRunning = false;

    /**
     * Defaults to 300000 ms, which is 5 minutes. The field is static, so a change affects every
     * instance.
     */
    private static volatile long mHttpRequestLoopInterval = 1000 * 60 * 5;

    private SinaPushService mSinaPush;

    PushLogMgr mLogMgr;

    private PushTaskManager mPushTaskManager = null;

    private PreferenceUtil mPref;

    private boolean startHttpConnWhenSocketUnavailable = true;

    /**
     * Tracks whether the last result-1 reply already triggered a retry; a result-0 reply clears
     * it.
     */
    private volatile boolean mRetriedInvalidAid = false;

    /**
     * These request type codes are sent as the type parameter, and a retry reuses the same code.
     */
    public final static int TYPE_MPS_FIRST_CHECK_IN = 1;

    public final static int TYPE_NETWORK_SWITCH = 2;

    public final static int TYPE_USER_SWITCH = 3;

    public final static int TYPE_TIMER_LOOP = 4;

    public final static int TYPE_SOCKET_UNAVAILABLE = 5;

    /**
     * Compared against the result field of the parsed reply packet.
     */
    public static final int RESULT_NORMAL = 0;

    public static final int RESULT_NO_AID_OR_AID_IS_INVALID = 1;

    public HttpPushTask(PushTaskManager pushManager) {
        mSinaPush = pushManager.getSinaPushService();
        mPref = mSinaPush.getPreferenceUtil();
        mLogMgr = mSinaPush.getPushLogMgr();
        mPushTaskManager = pushManager;
        startHttpConnWhenSocketUnavailable = true;
    }

    public void registerHttpPushTaskAlarm() {
        if (mSinaPush.getPushAlarmManager() != null) {
            // The first firing comes one interval after this call, measured on the
            // elapsed-since-boot clock. With the default interval, a registration at elapsed 1000
            // ms fires first at 301000 ms.
            long triggerAtTime = SystemClock.elapsedRealtime()
                    + mHttpRequestLoopInterval;
            mSinaPush.getPushAlarmManager().registerAlarm(
                    6,
                    mHttpRequestLoopInterval, triggerAtTime);
        }
    }

    public void cancelHttpPushTaskAlarm() {
        if (mSinaPush.getPushAlarmManager() != null) {
            // Uses the same alarm id 6 that registerHttpPushTaskAlarm uses.
            mSinaPush.getPushAlarmManager().cancleAlarm(
                    6);
        }
    }

    public void startHttpPush(final int type) {
        mIsRunning = true;
        // Returns at once; the network call runs on a pool thread.
        PushThreadPool.getInstance().executeRunnable(new Runnable() {

            @Override
            public void run() {
                try {
                    request(type);
                } catch (Exception ex) {
                    LogUtil.error("HttPPushTaskRunner ex: "
                            + LogUtil.parseException(ex));
                    mLogMgr.writeLog(String.valueOf(14),
                            HttpPushTask.class.getName(), "startHttpPush",
                            ex.getMessage());
                } finally {
                    mIsRunning = false;
                }
            }
            
        });
    }

    public void stopHttpPush() {
        cancelHttpPushTaskAlarm();
    }

    /**
     * 发送http请求获取新浪推送消息
     */
    final void request(int type) {
        LogUtil.info("HTTPPushTask.Request");
        // 生成Post内容
        Bundle params = new Bundle();
        params.putString("aid", mPref.getAid());
        params.putString("gdid", mPref.getGdid());
        params.putString("appid", mPref.getAppid());
        params.putString("gsid", mPref.getGsid());
        params.putString("uid", String.valueOf(mPref.getUid()));
        params.putString("wm", mPref.getWM());
        // network_type is the enum constant name of the stored network status.
        params.putString("network_type", PreferenceUtil.getInstance(
                mSinaPush).getNetStatus().name());
        params.putString("apn",
                NetworkState.getPreferApn(mSinaPush
                        .getApplicationContext()));
        params.putString("type", String.valueOf(type));
        params.putString("client_ua", mPref.getClient_ua());
        // Sent as 0 when the manager has no socket task.
        params.putString("lc_state",
                String.valueOf(mPushTaskManager.getSocketConnectionState()));
        try {
            // 发送http请求
            String result = HttpManager.post("https://api.weibo.cn/2/push/sc_get_msgs",
                    params, mSinaPush);
            // 解析消息内容
            HttpPushMsgPacket packet = HttpMessageParser.parse(result);
            LogUtil.debug("HTTPPushTask.Result: " + packet);
            // Every parsed reply is logged with code 8, its result and the network status, before
            // the result is acted on.
            if (packet != null)
                mLogMgr.writeLog(String.valueOf(8),
                        String.valueOf(packet.getResult()),
                        NetworkState.netStatus.name());
            // A null packet, or a result other than 0 or 1, is only logged.
            if (packet != null && packet.getResult() == RESULT_NORMAL) {
                mRetriedInvalidAid = false;
                if (packet.getMessageCount() > 0) {
                    ArrayList<PushMsgPacket> messageList = packet
                            .getPushMsgList();
                    // Messages are dispatched one at a time, in list order, on this pool thread.
                    for (int i = 0; i < messageList.size(); i++) {
                        PushMsgPacket packets = messageList.get(i);
                        mSinaPush.onPush(packets);
                    }
                }
            } else if (packet != null
                    && packet.getResult() == RESULT_NO_AID_OR_AID_IS_INVALID) {
                // Result 1 resubmits the same request type once; a second result 1 in a row
                // waits for the next loop.
                boolean retry = !mRetriedInvalidAid;
                // The flag toggles. A first result 1 sets it true and retries. A second
                // consecutive result 1 sets it false without retrying. A third consecutive result
                // 1 retries again.
                mRetriedInvalidAid = retry;
                if (retry) {
                    startHttpPush(type);
                }
            }
        } catch (IOException ex) {
            // 网络异常
            mLogMgr.writeIOExLog(ex, "https://api.weibo.cn/2/push/sc_get_msgs");
            // Network errors are logged together with the endpoint, and no retry is started here.
            LogUtil.error("get http push request err", ex);
        } catch (PushParseException e) {
            // Parse failures use the same log code 14 as exceptions caught in startHttpPush.
            mLogMgr.writeLog(String.valueOf(14),
                    HttpPushTask.class.getName(), "request", e.getMessage());
        }
    }
    
    /**
     * 设置轮询时间间隔
     */
    public void setHttpRequestLoopInterval(long interval) {
        // The new interval applies only to alarms registered after this call.
        mHttpRequestLoopInterval = interval;
    }

    /**
     * This flag is stored and returned here but not consulted by the polling code.
     */
    public boolean isStartHttpConnWhenSocketUnavailable() {
        return startHttpConnWhenSocketUnavailable;
    }

    public void setStartHttpConnWhenSocketUnavailable(
            boolean startHttpConnWhenSocketUnavailable) {
        this.startHttpConnWhenSocketUnavailable = startHttpConnWhenSocketUnavailable;
    }
}
