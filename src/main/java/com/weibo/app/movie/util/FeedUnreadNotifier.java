package com.weibo.app.movie.util;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.request.MovieReviewUnreadRequest;
import com.weibo.app.movie.response.MovieReviewUnreadResponse;

/**
 * Counts the hot reviews newer than the first one shown: once started, it asks /feed/count every
 * few minutes from the stored "review_first_id" (the id given when that is unset) and keeps the
 * count until the list is refreshed.
 */
public class FeedUnreadNotifier {

    static final long POLL_INTERVAL = 5 * 60 * 1000;

    private static FeedUnreadNotifier instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String firstReviewId;
    public int unreadCount;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            new MovieReviewUnreadRequest(SettingsPrefs.getString("review_first_id", firstReviewId), new Response.Listener<MovieReviewUnreadResponse>() {
                @Override
                public void onResponse(MovieReviewUnreadResponse response) {
                    if (response != null) {
                        unreadCount = response.count;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MovieLog.warn("FeedUnreadNotifier", "unread count failed: " + error);
                }
            }).addToRequestQueue("FeedUnreadNotifier");
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    public static synchronized FeedUnreadNotifier getInstance() {
        if (instance == null) {
            instance = new FeedUnreadNotifier();
        }
        return instance;
    }

    /**
     * Restarts the polling from this review id; the first poll comes one interval later.
     */
    public void startPolling(String firstReviewId) {
        this.firstReviewId = firstReviewId;
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, POLL_INTERVAL);
    }

    public void clearUnread() {
        unreadCount = 0;
    }
}
