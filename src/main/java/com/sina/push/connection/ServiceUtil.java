/*
 * Restarts the push service after a random delay of 1 to 3 seconds. It posts a job to a static
 * Handler, and the job sends an Intent limited to the app's own package and carrying a command
 * code. The two check methods first make sure push is enabled. They then schedule command 505 with
 * the network label or command 605 with the screen label.
 */
package com.sina.push.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;

public class ServiceUtil {

    /**
     * Created when the class loads, this Handler binds to the looper of the loading thread. That
     * thread must therefore have a looper.
     */
    private static Handler mHandler = new Handler();

    public static void startServiceDelayed(final Context context, final int actionCode, int type) {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    String action = PreferenceUtil.getInstance(context)
                            .getServiceAction();
                    // When the stored action is null or empty, nothing is started and nothing is
                    // logged.
                    if (action != null && !action.equals("")) {
                        Intent intent = new Intent(action);
                        // Setting the package keeps the Intent within this app.
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("key.command", actionCode);
                        context.startService(intent);
                        LogUtil.info("ServiceUtil启动service");
                    }
                } catch (Exception e) {
                    // Failures from startService are printed on the Handler thread and not
                    // rethrown.
                    e.printStackTrace();
                }
            }
        }, getRandomTime(type));
    }
    
    /**
     * 产生1～3s的随机时间区间
     */
    private static long getRandomTime(int type) {
        int base = 1000;
        int randomRegion = 2000;
        double random = Math.random();
        // The result falls in [1000, 3000) ms; for example, a random value of 0.5 gives 1000 +
        // 2000 × 0.5 = 2000 ms.
        long result = (long) (base + randomRegion * random);
        // The type only selects the log text: 0 means network, 1 means screen, and anything else
        // means boot.
        if(type == 0 ) {
            LogUtil.info("Network changed, start service and ckeck socket after: "+result+"ms,current time"+System.currentTimeMillis());
        }else if(type == 1){
            LogUtil.info("Screen changed, start service and ckeck socket after: "+result+"ms,current time"+System.currentTimeMillis());
        }else{
            LogUtil.info("boot complete, start service and ckeck socket after: "+result+"ms,current time"+System.currentTimeMillis());
        }
        return result;
    }   
    
    public static void checkSocketConnection(Context context) {
        // When push is disabled, nothing is scheduled.
        if (!PreferenceUtil.getInstance(context).isPushServiceEnabled()) {
            return;
        }
        startServiceDelayed(context,
                505, 0);
    }
    
    public static void checkSocketConnectionWhenScreenOn(Context context) {
        if (!PreferenceUtil.getInstance(context).isPushServiceEnabled()) {
            return;
        }
        startServiceDelayed(context,
                605, 1);
    }
    
}
