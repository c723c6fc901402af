/*
 * Background service that collects user-action records from clients, keeps them in the log file
 * and in memory, and uploads them with device data. Clients reach it through the Messenger from
 * onBind; each message goes to WorkHandler on a dedicated background thread, which calls the
 * matching method here one at a time. Records go to LogDataHolder and are counted in mUserActions.
 * Uploads happen when the count crosses sMaxLogCount, and on app start, force upload, app-info
 * update or alarm. Each upload sends the log file encrypted and, on success, clears file and
 * memory; sOperationSync is held around these steps.
 */
package com.sina.weibo.sdk.statistic;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import com.sina.weibo.sdk.statistic.model.AppInfo;
import com.sina.weibo.sdk.statistic.model.DeviceInfo;
import com.sina.weibo.sdk.statistic.model.LogBuilder;
import com.sina.weibo.sdk.statistic.model.UserAction;
import com.sina.weibo.sdk.statistic.net.NetEngine;
import com.sina.weibo.sdk.statistic.utils.LogUtil;
import com.sina.weibo.sdk.statistic.utils.NetworkHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Stastic Service
 *
 */
public class StatisticService extends Service {

    private static final String TAG = StatisticService.class.getName();

    /**
     * Static lock held while records are written and while uploads read, send and clear the log,
     * so the file is not appended to or cleared halfway through another of these steps.
     */
    private static final Object sOperationSync = new Object(); // operation sync object

    /**
     * Same separator LogDataHolder uses, so the device-info header and file lines join into one
     * line-per-record payload.
     */
    private static final String LOG_SEPARATOR = System.getProperty("line.separator");

    /**
     * app work start
     */
    public static final int MSG_WORK_START = 0x01;

    /**
     * app work destory
     */
    public static final int MSG_WORK_QUIT = 0x02;

    /**
     * record user action, or send user action
     */
    public static final int MSG_SEND_RECORD = 0x03;

    /**
     * force upload all user action log
     */
    public static final int MSG_FORCE_UPLOAD = 0x04;

    /**
     * alarm clock upload
     */
    public static final int MSG_ALARMCLOCK_UPLOAD = 0x05;

    /**
     * update appinfo
     */
    public static final int MSG_UPDATE_APPINFO = 0x06;

    /**
     * update maximum log count.
     */
    public static final int MSG_UPDATE_MAX_LOG_COUNT = 0x07;

    /**
     * enable debug
     */
    public static final int MSG_ENABLE_DEBUG_LOG = 0x08;

    /**
     * Maximum log count threshold, default is 200.
     */
    public static final int MAX_LOG_COUNT_THRESHOLD_DEFAULT = 200;

    // log cache
    private LinkedList<UserAction> mUserActions;

    /**
     * Runs on the "wbs-service" background thread and is created in onCreate.
     */
    private WorkHandler mServiceHandler;

    private Looper mServiceLooper;

    /**
     * Wraps mServiceHandler; its binder is what onBind hands to clients.
     */
    private Messenger mMessenger;

    /**
     * Starts true; while false, onReceiveRecord only retries when the cache size hits an exact
     * multiple of the threshold.
     */
    private boolean mIsLastUploadSuccess = true; // is last upload success.

    /**
     * Set from the intent extra in onStartCommand; tells onAlarmClockUpload to stop the service
     * afterwards.
     */
    private boolean mIsStartByAlarm = false; // upload action is come from alarm clock.

    private AlarmReceiver mAlarm = new AlarmReceiver();

    // maximum log count before cached actions are uploaded
    private static int sMaxLogCount = MAX_LOG_COUNT_THRESHOLD_DEFAULT;

    public StatisticService() {
    }

    /**
     * Non-positive values are ignored, which also keeps the modulo and division in onReceiveRecord
     * from dividing by zero; the value is static, so it applies to the whole process.
     */
    public static void setMaxLogCount(int count) {
        LogUtil.d(TAG, "Set Max Log Count Threshold: " + count);
        if (count <= 0) {
            LogUtil.e(TAG, "Max Log Count Threshold must be positive, ignore: " + count);
            return;
        }
        sMaxLogCount = count;
    }

    public static void enableDebug(boolean enable) {
        if (enable) {
            LogUtil.enableLog();
        } else {
            LogUtil.disableLog();
        }
    }

    /**
     * Order matters: getLooper() waits until the started thread has a looper, the handler needs
     * that looper, and the Messenger needs the handler.
     */
    public void onCreate() {
        HandlerThread thread = new HandlerThread("wbs-service",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        LogUtil.i(TAG, "Service Main Thread id = "
                + Thread.currentThread().getId());

        mServiceLooper = thread.getLooper();
        mServiceHandler = new WorkHandler(this, mServiceLooper);
        mMessenger = new Messenger(mServiceHandler);
        mUserActions = new LinkedList<UserAction>();

        mAlarm.cancelAlarm(this);
        mAlarm.setAlarm(this);
    }

    public void onDestroy() {
        LogUtil.d(TAG, "Service destory");
        // Quitting the looper ends the background thread, and messages still queued are discarded.
        mServiceLooper.quit();
        mIsStartByAlarm = false;
        super.onDestroy();
    }

    /**
     * Returns START_STICKY so the system recreates the service after killing it; only an intent
     * carrying the alarm extra as true queues an alarm upload.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e(TAG, "onStartCommand...");

        if (intent != null) {
            mIsStartByAlarm = intent.getBooleanExtra("com.sina.weibo.sdk.statistic.intent.extra.ALARM", false);
            LogUtil.d(TAG, "Is from alarm? : " + mIsStartByAlarm);

            // reset start by alarm flag
            intent.putExtra("com.sina.weibo.sdk.statistic.intent.extra.ALARM", false);
            super.onStartCommand(intent, flags, startId);

            // alarm clock
            if (mIsStartByAlarm) {
                mServiceHandler.sendEmptyMessage(StatisticService.MSG_ALARMCLOCK_UPLOAD);
            }
        }

        return START_STICKY;
    }

    /**
     * Clients send Messages whose what is one of the MSG_ constants; they reach
     * WorkHandler.handleMessage on the background thread.
     */
    public IBinder onBind(Intent intent) {
        LogUtil.i(TAG, "onBind...");
        return mMessenger.getBinder();
    }

    //-------------Internal implements--------------

    final void onWorkStart(Object data) {
        // Saves the app info, then sends the whole file (isAllCache true); the result is only
        // logged and does not change mIsLastUploadSuccess.
        LogUtil.i(TAG, "onWorkStart...");

        if (!(data instanceof AppInfo)) {
            LogUtil.i(TAG, "data type error");
        }

        AppInfo appinfo = (AppInfo) data;

        // save app info
        AppInfoManager.write(this, appinfo);

        // upload
        boolean ret = uploadInternal(true);
        if(ret) {
            LogUtil.i(TAG, "onWorkStart upload success");
        } else {
            LogUtil.i(TAG, "onWorkStart upload failed");
        }
    }

    /**
     * data is a single UserAction or a list of them, as produced by parseMsgData.
     */
    final void onReceiveRecord(Object data) {
        if (data == null) {
            LogUtil.e(TAG,
                    "onReceiveRecord -- userAction data error");
            return;
        }

        LogUtil.i(TAG, "onReceiveRecord...");

        synchronized (sOperationSync) {
            ArrayList<UserAction> messageData = new ArrayList<UserAction>();

            if (data instanceof UserAction) {
                messageData.add((UserAction) data);
            } else if (data instanceof List) {
                messageData.addAll((ArrayList<UserAction>) data);
            } else {
                LogUtil.i(TAG,
                        "onReceiveRecord -- userAction data type error");
                return;
            }

            // local store
            LogDataHolder.write(this, messageData);
            LogUtil.i(TAG, "ReceiveRecord: write log");

            // mUserActions only counts records since it was last cleared; uploads read the records
            // back from the file, not from this list.
            mUserActions.addAll(messageData);
            // With the default threshold 200: after a successful upload, any size of 200 or more
            // uploads. After a failed one, 200 and 300 do not, while 400, 600, ... do (400 % 200
            // == 0 and 400 / 200 = 2 > 1), which spaces out retries while sending keeps failing.
            int currSize = mUserActions.size();

            // wether to upload
            if (currSize >= sMaxLogCount
                    && (mIsLastUploadSuccess || // last upload is success and current size > MAX 
                    (!mIsLastUploadSuccess && // last upload isn't success, but log count is MAX*2, MAX3, MAX4....
                            currSize % sMaxLogCount == 0 && (currSize / sMaxLogCount) > 1))) {
                // upload directly
                mIsLastUploadSuccess = uploadInternal(false);
            }
        }
    }

    /**
     * Sends the records held in the log file. On success both the file and the memory cache are cleared.
     */
    final void onForceUpload() {
        // Uses isAllCache false, so with an empty memory cache and no first or cover install it
        // sends nothing yet still counts as success.
        LogUtil.i(TAG, "onForceUpload...");
        mIsLastUploadSuccess = uploadInternal(false);
        if(mIsLastUploadSuccess) {
            LogUtil.i(TAG, "onForceUpload upload success");
        } else {
            LogUtil.i(TAG, "onForceUpload upload failed");
        }
    }

    /**
     * Sends the whole file even when the memory cache is empty, so records a previous service
     * instance wrote still get sent; the result becomes mIsLastUploadSuccess.
     */
    final void onAlarmClockUpload() {
        LogUtil.i(TAG, "onAlarmClockUpload...");

        // if last upload aren't success, retry upload all log
        mIsLastUploadSuccess = uploadInternal(true);
        if (mIsLastUploadSuccess) {
            LogUtil.i(TAG, "onAlarmClockUpload upload success");
        } else {
            LogUtil.i(TAG, "onAlarmClockUpload upload failed");
        }

        // if start by alarm, then stop self.
        if (mIsStartByAlarm) {
            // Only a run the alarm started ends itself here.
            LogUtil.d(TAG, "Alarm clock: Stop self");
            stopSelf();
        }
    }

    /**
     * Like uploadInternal(true), but it saves the new app info first, uploads even when the file
     * is empty, and leaves mIsLastUploadSuccess unchanged.
     */
    final void onUpdateDeviceInfo(Object data) {
        LogUtil.i(TAG, "onUpdateDeviceInfo...");
        if (!(data instanceof AppInfo)) {
            LogUtil.i(TAG, "data type error");
        }

        AppInfo appinfo = (AppInfo) data;

        synchronized (sOperationSync) {
            // save appinfo
            AppInfoManager.write(this, appinfo);

            // check network
            boolean isNetOn = NetworkHelper.isNetworkAvailable(this);
            if (!isNetOn) {
                LogUtil.d(TAG, "Network error, stop upload");
                return;
            }

            // build device data
            DeviceInfo deviceInfo = getDeviceInfo(null);

            // log
            StringBuilder sb = new StringBuilder();
            // Device data comes first as a header line, then each stored record on its own line.
            sb.append(LogBuilder.build(this, deviceInfo)).append(
                    LOG_SEPARATOR);
            Iterator<String> itr = LogDataHolder.readAll(this).iterator();
            while (itr.hasNext()) {
                sb.append(itr.next()).append(
                        LOG_SEPARATOR);
            }

            // encrypt
            String encryptedLog = sb.toString();
            LogUtil.i(TAG, "Upload String: \n" + encryptedLog);
            encryptedLog = DeviceInfo.encrypt(this,
                    encryptedLog);
            LogUtil.i(TAG, "Encrypted String: \n"
                    + encryptedLog);

            // start upload
            boolean success = NetEngine.getInstance()
                    .uploadLog(encryptedLog, deviceInfo);
            // upload success
            if (success) {
                // 上传成功, 清除日志, 内存缓存
                LogDataHolder.clear(this);

                if (mUserActions != null) {
                    mUserActions.clear();
                }

                // update installed
                if (deviceInfo.isFirstOrCoverInstall()) {
                    AppInfoManager.updateInstallInfo(this);
                }

                LogUtil.i(TAG, "upload success!");
            } else {
                LogUtil.e(TAG, "upload error!");
            }
        }
    }

    /**
     * Unpacks the message bundle: an AppInfo under "appinfo" for start and app-info messages. For
     * records it reads a single UserAction under "action" or, when that is missing, a list under
     * "actions". Any other message type yields null.
     */
    final Object parseMsgData(Message msg) {
        if (msg == null) {
            return null;
        }

        Object data = null;
        switch (msg.what) {
        case MSG_WORK_START:
        case MSG_UPDATE_APPINFO: {
            // The bundle needs a class loader that knows these Parcelable classes to rebuild them
            // when unparcelled.
            msg.getData().setClassLoader(AppInfo.class.getClassLoader());
            AppInfo appinfo = msg.getData().getParcelable("appinfo");
            data = appinfo;
            break;
        }
        case MSG_SEND_RECORD: {
            msg.getData()
                    .setClassLoader(UserAction.class.getClassLoader());
            UserAction userAction = msg.getData().getParcelable("action");
            data = userAction;

            if (data == null) {
                ArrayList<UserAction> actions = msg.getData()
                        .getParcelableArrayList("actions");
                data = actions;
            }
            break;
        }
        default:
            break;
        }

        return data;
    }

    /**
     * Null input reads the stored AppInfo. The result also says whether this is a first or cover
     * install, which decides whether an empty log is still sent and whether updateInstallInfo
     * runs.
     */
    private DeviceInfo getDeviceInfo(AppInfo inAppinfo) {
        long start = System.currentTimeMillis();

        // build appinfo
        AppInfo appinfo = null;
        if (inAppinfo == null) {
            appinfo = AppInfoManager.read(this);
        } else {
            appinfo = inAppinfo;
        }

        // build device data
        DeviceInfo deviceInfo = new DeviceInfo(this);
        deviceInfo.initData();
        deviceInfo.setAppInfo(appinfo);
        deviceInfo.firstOrCoverInstall = AppInfoManager
                .getInstallInfo(this);

        LogUtil.d(TAG, "load device data performance: "
                + (System.currentTimeMillis() - start));
        return deviceInfo;
    }

    /**
     * Returns true on a successful send or when nothing needs sending, false with no network or a
     * failed send. isAllCache only changes the emptiness test: true checks the file's lines, false
     * the memory cache; both branches then send every line of the file.
     */
    private boolean uploadInternal(boolean isAllCache) {
        LogUtil.d(TAG, "uploadInternal...");

        synchronized (sOperationSync) {
            // check network
            boolean isNetOn = NetworkHelper.isNetworkAvailable(this);
            if (!isNetOn) {
                LogUtil.d(TAG, "Network error, stop upload");
                return false;
            }

            // build deviceInfo
            DeviceInfo deviceInfo = getDeviceInfo(null);

            // log
            StringBuilder sb = new StringBuilder();
            sb.append(LogBuilder.build(this, deviceInfo)).append(
                    LOG_SEPARATOR);

            // all cache
            if (isAllCache) {
                ArrayList<String> allCache = LogDataHolder.readAll(this);

                // 如果不是首次安装或者覆盖安装, 并且日志的条数为0, 则返回.
                if (allCache.size() == 0 && !deviceInfo.isFirstOrCoverInstall()) {
                    LogUtil.d(TAG,
                            "User action count is 0 & NOT the first/cover install, stop upload");
                    // Nothing to send counts as success, so mIsLastUploadSuccess is not set false
                    // by an empty log.
                    return true;
                }

                Iterator<String> itr = allCache.iterator();
                while (itr.hasNext()) {
                    String log = itr.next();
                    sb.append(log).append(LOG_SEPARATOR);
                }
            } else {
                if (mUserActions.size() == 0 && !deviceInfo.isFirstOrCoverInstall()) {
                    LogUtil.d(TAG,
                            "User action count is 0 & NOT the first/cover install, stop upload");
                    return true;
                }

                // the log file holds every cached action, including older ones
                Iterator<String> itr = LogDataHolder.readAll(this).iterator();
                while (itr.hasNext()) {
                    sb.append(itr.next()).append(LOG_SEPARATOR);
                }
            }

            // encrypt
            String encryptedLog = sb.toString();
            LogUtil.i(TAG, "Upload String: \n" + encryptedLog);
            encryptedLog = DeviceInfo.encrypt(this, encryptedLog);
            LogUtil.i(TAG, "Encrypted String: \n" + encryptedLog);

            // start upload
            boolean success = NetEngine.getInstance().uploadLog(encryptedLog, deviceInfo);
            // upload success
            if (success) {
                // 上传成功, 清除日志, 内存缓存
                LogDataHolder.clear(this);

                // Clearing both keeps the next threshold count and the next upload from repeating
                // records already sent.
                if (mUserActions != null) {
                    mUserActions.clear();
                }

                // update installed
                if (deviceInfo.isFirstOrCoverInstall()) {
                    AppInfoManager.updateInstallInfo(this);
                }

                LogUtil.i(TAG, "upload success!");
                return true;
            } else {
                LogUtil.e(TAG, "upload error!");
            }

            return false;
        }
    }
}
