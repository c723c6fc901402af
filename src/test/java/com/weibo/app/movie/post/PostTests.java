package com.weibo.app.movie.post;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import java.time.Duration;
import java.util.concurrent.Callable;

import localserver.Await;

/** Shared steps of the post tests. */
final class PostTests {
    private PostTests() {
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
