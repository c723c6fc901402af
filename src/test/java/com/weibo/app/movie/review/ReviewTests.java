package com.weibo.app.movie.review;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import localserver.LocalApiServer;
import roboguice.activity.RoboFragmentActivity;

/** Shared steps of the review tests. */
public final class ReviewTests {
    private ReviewTests() {
    }

    /** The fragment added to a plain RoboGuice host activity, as the main screen adds its tabs. */
    public static <T extends Fragment> T host(T fragment) {
        RoboFragmentActivity activity = Robolectric.buildActivity(RoboFragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** n more reviews in the server's state, liked fewer times and written earlier than the seeds. */
    public static void addReviews(LocalApiServer server, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject r = server.store.list("reviews").get(0).deepCopy();
            r.addProperty("id", String.valueOf(6000 + i));
            r.addProperty("mid", "m" + (6000 + i));
            r.addProperty("attitudes_count", 0);
            r.addProperty("created_at", 1765000000 - i);
            server.store.list("reviews").add(r);
        }
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
