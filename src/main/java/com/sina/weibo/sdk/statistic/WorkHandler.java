/*
 * Passes messages sent through the service's Messenger to StatisticService on the service's
 * background looper. For each one it first has the service unpack the bundle, then calls the
 * matching service method with that data. Messages are handled one at a time in arrival order.
 */
package com.sina.weibo.sdk.statistic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * the handler that receives message from client and deals with them.
 *
 */
final class WorkHandler extends Handler {
    
    // outer instance of StatisticService
    final StatisticService service; 
    
    public WorkHandler(StatisticService tService, Looper looper) {
        super(looper);
        service = tService;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs for every message; types that carry no bundle data just get null.
        Object data = service.parseMsgData(msg);

        switch (msg.what) {
        case StatisticService.MSG_WORK_START: {
            service.onWorkStart(data);
            break;
        }
        case StatisticService.MSG_WORK_QUIT:
            // Quits the service's looper, so no later message is handled.
            getLooper().quit();
            break;
        case StatisticService.MSG_SEND_RECORD:
            service.onReceiveRecord(data);
            break;
        case StatisticService.MSG_FORCE_UPLOAD:
            service.onForceUpload();
            break;
        case StatisticService.MSG_UPDATE_APPINFO:
            service.onUpdateDeviceInfo(data);
            break;
        case StatisticService.MSG_ALARMCLOCK_UPLOAD:
            service.onAlarmClockUpload();
            break;
        case StatisticService.MSG_UPDATE_MAX_LOG_COUNT: {
            // setMaxLogCount ignores a count of zero or less.
            int count = msg.arg1;
            StatisticService.setMaxLogCount(count);
            break;
        }
        case StatisticService.MSG_ENABLE_DEBUG_LOG : {
            // Only 1 enables logging; any other arg1 value disables it.
            boolean enable = (msg.arg1 == 1) ? true : false;
            StatisticService.enableDebug(enable);
            break;
        }
        default:
            break;
        }
    }
}
