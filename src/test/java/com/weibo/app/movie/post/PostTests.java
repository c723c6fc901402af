package com.weibo.app.movie.post;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weibo.app.movie.AppConfig;

import java.time.Duration;
import java.util.concurrent.Callable;

import localserver.Await;
import localserver.LocalApiServer;

/** Shared steps of the post tests. */
final class PostTests {
    private PostTests() {
    }

    /** The local server, reset, with the app pointed at it and user 1001 signed in. */
    static LocalApiServer signedInServer() {
        LocalApiServer server = LocalApiServer.pointApp();
        server.reset();
        signedIn();
        return server;
    }

    static void signedIn() {
        AppConfig.uid = "1001";
        AppConfig.accessToken = "token-1001";
        AppConfig.tokenExpiresTime = System.currentTimeMillis() + 3600000;
    }

    /** Like Await.until, but lets the main looper's clock run, so delayed posts fire too. */
    static void untilWithClock(final Callable<Boolean> condition) {
        Await.until(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return condition.call();
            }
        });
    }
}
