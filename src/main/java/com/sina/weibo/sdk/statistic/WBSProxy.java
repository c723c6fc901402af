/*
 * Client side of the statistics feature: it binds to StatisticService through an Android Messenger
 * and turns app info, settings and user actions into Messages tagged with integer codes. The Page
 * inner class keeps a stack of entered page names, and the top of that stack is stamped onto
 * events. The Ext inner class builds event actions from several argument shapes. Both inner
 * classes pass their actions to sendMessage. While no service is connected, user actions are
 * queued in mCacheActions, and onServiceConnected replays the app info, the queued actions, the
 * debug flag and the upload threshold in that order. init must run before any bind or unbind,
 * since both use the context it stores.
 */
package com.sina.weibo.sdk.statistic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sina.weibo.sdk.statistic.model.ControlAction;
import com.sina.weibo.sdk.statistic.model.ControlType;
import com.sina.weibo.sdk.statistic.model.UserAction;
import com.sina.weibo.sdk.statistic.model.AppInfo;
import com.sina.weibo.sdk.statistic.utils.LogUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

class WBSProxy {

    /**
     * 缓存用户行为日志信息
     */
    ArrayList<UserAction> mCacheActions = new ArrayList<UserAction>();

    /**
     * 应用信息，在调用初始化的时候设置
     */
    AppInfo mAppInfo;

    /**
     * 是否开启调试信息
     */
    boolean mEnableDebug = false;

    public Page PageAction = new Page();
    public Ext ExtAction = new Ext();

    /**
     * 设置当前日志的最大数量阈值，超过阈值自动上传日志
     */
    int mMaxLogCountThreshold = 200;

    /**
     * 标识当前service是否已绑定
     */
    boolean mIsBound;

    /**
     * Holds the return value of bindService, which is true once a binding was registered;
     * doUnbindService checks this rather than mIsBound to decide whether to unbind.
     */
    private boolean mBindRequested;

    /**
     * Set by init to the application context; unbindService must be called on the same context
     * that bound, so this one field serves both calls.
     */
    private Context mContext;

    private static final String TAG = WBSProxy.class.getName();

    /**
     * 用于向服务端发送消息
     */
    Messenger mService = null;

    public WBSProxy() {
    }

    /**
     * Delivers one Message with code msgType. The payload is chosen by type: an AppInfo goes under
     * the key appinfo, a UserAction under action, a List under actions and an Integer into arg1,
     * and anything else, null included, adds nothing. When not connected, only UserAction payloads
     * are cached and everything else is dropped; app info, the debug flag and the threshold still
     * survive in fields that are resent on connect.
     */
    final void sendMessage(int msgType, Object obj) {
        if (mIsBound && mService != null) {
            try {
                Message msg = Message.obtain();
                msg.what = msgType;

                Bundle data = new Bundle();
                if (obj instanceof AppInfo) {
                    data.putParcelable("appinfo", (AppInfo) obj);
                } else if (obj instanceof UserAction) {
                    data.putParcelable("action", (UserAction) obj);
                } else if (obj instanceof List<?>) {
                    // The cast means a List argument must really be an ArrayList of Parcelable
                    // items, or a ClassCastException is thrown here.
                    data.putParcelableArrayList("actions", (ArrayList<? extends Parcelable>) obj);
                } else if (obj instanceof Integer) {
                    // Example: enableDebug(true) arrives as code 8 with arg1 set to 1, and
                    // setMaxLogCountForUpload(500) as code 7 with arg1 set to 500.
                    msg.arg1 = (Integer) obj;
                }
                // The Bundle is attached even when it is empty, so code-only messages such as 4
                // carry no data.
                msg.setData(data);
                mService.send(msg);

            } catch (RemoteException e) {
                // A failed send is only printed; the message is neither retried nor cached.
                e.printStackTrace();
            }
        } else {
            if (obj instanceof UserAction) {
                mCacheActions.add((UserAction) obj);
                LogUtil.d(TAG, "Service is not prepare, add it into cache.");
            }
        }
    }

    /**
     * 初始化相关配置信息
     *
     * @param context 上下文信息
     * @param appInfo  应用数据
     */
    public void init(Context context, AppInfo appInfo) {
        this.mContext = context.getApplicationContext();
        this.mAppInfo = appInfo;

        // The app info must be stored before binding, because onServiceConnected sends mAppInfo as
        // its first message.
        doBindService();
    }

    /**
     * 反初始化相关信息，解绑服务，清理资源等。
     */
    public void uninit() {
        doUnbindService();
    }

    /**
     * 强制上传
     */
    public void forceUpload() {
        // Code 4 with no payload; while unbound this request is discarded, not queued.
        sendMessage(4, null);
    }

    /**
     * 更新应用信息
     */
    public void updateAppInfo(AppInfo appInfo) {
        this.mAppInfo = appInfo;
        // mAppInfo is updated first so that a later connection also sends the new info.
        sendMessage(6, appInfo);
    }

    /**
     * 设置开启调试信息
     */
    public void enableDebug(boolean debug) {
        if (debug) {
            LogUtil.enableLog();
        } else {
            LogUtil.disableLog();
        }
        mEnableDebug = debug;
        // The LogUtil switch takes effect locally at once, even when unbound; mEnableDebug is kept
        // so the flag is replayed on connect.
        sendMessage(8, debug ? 1 : 0);
    }

    /**
     * 设置自动上传日志的最大数量阈值。
     */
    public void setMaxLogCountForUpload(int maxLogCount) {
        this.mMaxLogCountThreshold = maxLogCount;
        sendMessage(7, this.mMaxLogCountThreshold);
    }

    final String getCurrentPage() {
        // Returns the top of the Page stack, or an empty string when no page has been entered.
        return PageAction.currentPage();
    }

    // Service 工具方法 start
    // ====================================================================================//

    /**
     * 监听服务绑定的状态
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // mService and mIsBound must be set before any send, because sendMessage checks both
            // and would otherwise push everything back into the cache.
            mService = new Messenger(service);
            mIsBound = true;

            // 发送初始化消息给服务端
            sendMessage(1, mAppInfo);

            // 服务端绑定成功后，发送缓存中的所有消息
            if (mCacheActions.size() > 0) {
                // A copy is sent because the cache is cleared on the next line, and the list
                // placed in the Bundle must not be emptied by that clear.
                sendMessage(3, new ArrayList<UserAction>(mCacheActions));
                mCacheActions.clear();
            }

            // 设置是否开启调试信息
            sendMessage(8, mEnableDebug ? 1 : 0);

            // 设置当前阈值信息
            sendMessage(7, mMaxLogCountThreshold);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From now on actions are cached again; mBindRequested is left true, so uninit still
            // unbinds.
            mService = null;
            mIsBound = false;
        }
    };

    /**
     * 绑定服务
     */
    private void doBindService() {
        if (!mIsBound) {
            // The check is skipped only once a connection has arrived, because mIsBound stays
            // false between this call and onServiceConnected.
            mBindRequested = mContext.bindService(new Intent(mContext, StatisticService.class), mConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 解绑服务
     */
    private void doUnbindService() {
        // mBindRequested tracks the bindService registration itself, so uninit also unbinds
        // before the connection arrives or after it was lost.
        if (mBindRequested) {
            // If we have received the service, and hence registered with
            // it, then now is the time to unregister.
            if (mService != null) {
                try {
                    // Code 2 with no data, sent only when a Messenger was received.
                    Message msg = Message.obtain(null, 2);
                    mService.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // Detach our existing connection.
            mContext.unbindService(mConnection);
            // mService is not cleared here, but with mIsBound false, sendMessage caches actions
            // instead of using it.
            mBindRequested = false;
            mIsBound = false;
        }
    }

    // Service 工具方法 End
    // ====================================================================================//

    /**
     * 过滤空值信息
     */
    static String safeString(String str) {
        // Null and empty both map to an empty string; any other value is returned unchanged, so
        // home stays home.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public class Page {

        /**
         * 记录屏列表
         */
        private List<String> mPageList;

        public Page() {
            // Page names form a stack: enter pushes, leave pops, and the top is the current page
            // that Ext events use.
            this.mPageList = new ArrayList<String>();
        }

        /**
         * 获取当前屏信息
         *
         * @return 当前屏名称
         */
        public String currentPage() {
            return mPageList.size() == 0 ? "" : mPageList.get(mPageList.size() - 1);
        }

        // 页面定义
        // ====================================================================================//

        public void create(String pageName) {
            // create sends an action but leaves the page stack unchanged.
            UserAction action = new UserAction(pageName, "create", "create");
            sendMessage(3, action);
        }

        public void enter(String pageName) {
            // The page is pushed before the action is sent, so the next recorded event already
            // sees it as current.
            mPageList.add(pageName);

            UserAction action = new UserAction(pageName, "enter", "enter");
            sendMessage(3, action);
        }

        /**
         * Sends the leave action, then pops the top entry whatever pageName is. Example: enter(A),
         * enter(B), leave(A) removes B, so the current page becomes A.
         */
        public void leave(String pageName) {
            UserAction action = new UserAction(pageName, "leave", "leave");
            sendMessage(3, action);

            // Guards against leave on an empty stack, which would otherwise throw on remove(-1).
            if (mPageList.size() > 0) {
                mPageList.remove(mPageList.size() - 1);
            }
        }

        public void doActon(ControlType controlType, String controlName, ControlAction action,
                String... params) {

        }
    }

    public class Ext {

        public Ext() {
        }

        public void commentEvent(String eventId, String eventName, Properties properties) {

            // The page is read from the stack top at call time, and is empty when no page has been
            // entered.
            String pageName = getCurrentPage();
            String actionCode = eventId;
            String actionName = eventName;

            StringBuilder params = new StringBuilder();

            // properties must not be null. Entries are joined as key=value pairs separated by
            // commas, in Hashtable key order rather than insertion order; an empty Properties
            // gives an empty string.
            if (properties.keySet().size() > 0) {
                Enumeration<Object> e = properties.keys();
                while (e.hasMoreElements()) {
                    Object key = e.nextElement();
                    params.append(key).append("=").append(properties.get(key)).append(",");
                }

                // Removes the comma added after the last pair, so a=1,b=2, becomes a=1,b=2.
                params.deleteCharAt(params.lastIndexOf(","));
            }

            // The joined pairs go in the last slot, and the content and pi slots stay empty.
            commentEventInternal(pageName, actionCode, actionName, "", "", params.toString());
        }

        public void commentEvent(String eventId, String eventName) {
            commentEventInternal(getCurrentPage(), eventId, eventName, "", "", "");
        }

        public void commentEvent(String eventId, String eventName, String params) {
            // This single string fills the content slot, not the last slot that the Properties
            // overload uses.
            commentEventInternal(getCurrentPage(), eventId, eventName, params, "", "");
        }

        public void commentEvent(String eventId, String eventName, String content, String params) {
            // Here params fills the pi slot, and content takes the slot before it.
            commentEventInternal(getCurrentPage(), eventId, eventName, content, params, "");
        }

        public void commentEvent(String eventId, String eventName, String content, String pi,
                String[] plist) {
            // Delegates to the six-argument overload with the current page filled in.
            commentEvent(getCurrentPage(), eventId, eventName, content, pi, plist);
        }

        public void commentEvent(String pageName, String eventId, String eventName, String content,
                String pi, String[] plist) {

            StringBuilder params = new StringBuilder();

            // A null or empty plist leaves params empty instead of failing.
            if (plist != null && plist.length > 0) {
                for (int i = 0; i < plist.length; i++) {
                    params.append(plist[i]).append(",");
                }

                // Drops the final comma, so the array x, y becomes x,y.
                params.deleteCharAt(params.lastIndexOf(","));
            }

            commentEventInternal(pageName, eventId, eventName, content, pi, params.toString());

        }

        private void commentEventInternal(String pageName, String eventId, String eventName, String content,
                String pi, String plist) {

            // Every field passes through safeString, so null arguments become empty strings before
            // the action is built.
            UserAction action = new UserAction(WBSProxy.safeString(pageName),
                    WBSProxy.safeString(eventId),
                    WBSProxy.safeString(eventName),
                    WBSProxy.safeString(content),
                    WBSProxy.safeString(pi),
                    WBSProxy.safeString(plist));

            // Every event action uses code 3, the same code as page actions and the batch of
            // cached actions sent on connect.
            sendMessage(3, action);
        }
    }
}
