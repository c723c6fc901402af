package com.weibo.app.movie.util;

/**
 * Static switches read at call time. ApiUrls.buildUrl and ApiConsts.getURL check useTestServer
 * and testServerUrl.
 */
public class AppConfig {

    // if true, the test server will be used
    public static boolean useTestServer = false;

    // address of the test server; null means the built-in test host
    public static String testServerUrl;

    public static boolean enableLogging = false;
}
