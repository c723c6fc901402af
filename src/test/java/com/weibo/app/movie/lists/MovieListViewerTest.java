package com.weibo.app.movie.lists;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** Viewing a movie list: its cover from /pagelist/page; the follow button stores the follow, 全部想看 the wants. */
@RunWith(RobolectricTestRunner.class)
public class MovieListViewerTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointAppSignedIn("1001");
    }

    /** The view under v that shows the text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap at the middle of where v is drawn, through its window's root. */
    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void coverShowsTheListItsFilmCardTheTypeAndFollowIsStored() {
        Intent intent = new Intent().putExtra("movielist_id", "5001");
        final MovieListViewerActivity viewer = Robolectric.buildActivity(MovieListViewerActivity.class, intent).setup().get();
        Await.until(() -> viewer.findViewById(R.id.texttitle) != null
                && "太空题材必看".equals(((TextView) viewer.findViewById(R.id.texttitle)).getText().toString()));
        // the next page is the list's film card, with its type
        Await.until(() -> withText(viewer.getWindow().getDecorView(), "类型：科幻/冒险") != null);
        final View buttons = viewer.findViewById(R.id.bottombuttonlayout);
        Await.until(() -> withText(buttons, "关注") != null);
        ((View) withText(buttons, "关注").getParent()).performClick();
        Await.until(() -> server.store.list("pagelist_follows").size() == 1);
        assertEquals("5001", server.store.list("pagelist_follows").get(0).get("pagelist_id").getAsString());
        // 全部想看 marks every film of the list as wanted
        ((View) withText(buttons, "全部想看").getParent()).performClick();
        Await.until(() -> withText(buttons, "已全部想看") != null);
        assertEquals("101", server.store.find("wanttosee", "uid", "1001").get("film_id").getAsString());
    }
}
