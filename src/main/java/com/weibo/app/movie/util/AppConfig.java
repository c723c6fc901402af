package com.weibo.app.movie.util;

/**
 * Static switches read at call time. ApiUrls.buildUrl checks useTestServer.
 */
public class AppConfig {

    // if true, the test server will be used
    public static boolean useTestServer = false;

    public static boolean enableLogging = false;
}
