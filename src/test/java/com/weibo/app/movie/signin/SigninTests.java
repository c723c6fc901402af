package com.weibo.app.movie.signin;

import com.weibo.app.movie.AppConfig;

/** Shared steps of the sign-in tests. */
final class SigninTests {
    private SigninTests() {
    }

    /** AppConfig's session is static and outlives a test's application. */
    static void signedOut() {
        AppConfig.uid = null;
        AppConfig.accessToken = null;
        AppConfig.tokenExpiresTime = 0;
    }
}
