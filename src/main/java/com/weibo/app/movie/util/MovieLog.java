/*
 * Thin wrapper over android.util.Log: every method turns msg into text with String.valueOf, so any
 * object can be logged and a null msg prints as "null" instead of throwing. Tag and throwable are
 * passed through unchanged.
 */
package com.weibo.app.movie.util;

import android.util.Log;

/**
 * 应用的日志输出。debug/info 只在 AppConfig.enableLogging 打开时输出，warn/error 总是输出。
 */
public class MovieLog {

    public static void debug(String tag, Object msg) {
        if (AppConfig.enableLogging) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, Object msg) {
        if (AppConfig.enableLogging) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * This overload also logs tr's stack trace after the message.
     */
    public static void info(String tag, Object msg, Throwable tr) {
        if (AppConfig.enableLogging) {
            Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void warn(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, Object msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
