/*
 * Turns the server's local-push settings into preference values that LocalPushManager reads: the
 * push type, plus a start and an end time as seconds since midnight.
 */
package com.weibo.app.movie.push;

import android.annotation.SuppressLint;

import com.weibo.app.movie.response.AppStartupResult;
import com.weibo.app.movie.util.SettingsPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 本地通知的配置
 */
public class LocalPushConfig {
    /**
     * 将服务器配置的本地推送的时间和类型解析成秒数和int值写到preference中去
     * @param localPush AppStartupResult.LocalPush
     */
    @SuppressLint("SimpleDateFormat")
	public void saveLocalPushConfig(AppStartupResult.LocalPush localPush) {
        int startTime = 0;
        int endTime = 0;
        if (localPush != null) {
            SettingsPrefs.putInt("local_push_type;", localPush.type);

            try {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                // Parsing in UTC makes getTime() exactly the seconds since midnight times 1000,
                // with no local offset, so 08:30:00 gives 30600.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date start = format.parse(localPush.start);
                Date end = format.parse(localPush.end);
                startTime = (int) (start.getTime() / 1000);
                endTime = (int) (end.getTime() / 1000);
            } catch (Exception e) {
            }
        }
        // A null config or any parse failure writes 0 for both times, and LocalPushManager treats
        // 0 as local push being off.
        SettingsPrefs.putInt("local_push_time_start;", startTime);
        SettingsPrefs.putInt("local_push_time_end;", endTime);
    }
}
