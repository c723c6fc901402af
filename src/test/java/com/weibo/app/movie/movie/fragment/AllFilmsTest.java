/*
 * Hosts AllFilmFragment in a bare BaseActivity and drives its filter by calling onActivityResult
 * with the extras ScreeningChooseActivity returns. The grid first shows 5 films. A type filter
 * narrows it to 2 and sends type 1 on the second /page/all request. The header's cancel button
 * brings back all 5.
 */
package com.weibo.app.movie.movie.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Await;
import localserver.LocalApiServer;

/** The all-films grid: a filter narrows it, cancelling the filter widens it again. */
@RunWith(RobolectricTestRunner.class)
public class AllFilmsTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.pointApp();
        server.reset();
    }

    @Test
    public void filterByTypeAndCancelIt() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final AllFilmFragment grid = new AllFilmFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commit();
        // Runs the add at once, so the fragment's views and adapter exist before the wait reads
        // them.
        activity.getSupportFragmentManager().executePendingTransactions();
        Await.until(() -> grid.adapter.getCount() == 5);

        Intent picked = new Intent().putExtra("type_name", "科幻").putExtra("type_dict_id", "1")
                .putExtra("nation_name", "").putExtra("nation_dict_id", "")
                .putExtra("year_name", "").putExtra("year_dict_id", "");
        // Request code 10001 and result code 10002, with every extra present; empty nation and
        // year values mean no filter on them.
        grid.onActivityResult(10001, 10002, picked);
        Await.until(() -> grid.adapter.getCount() == 2);
        // Index 0 is the first, unfiltered load, and index 1 is the filtered request.
        assertEquals("1", server.receivedAt("/page/all").get(1).param("type"));

        // screeningHeader is the fragment's filter header; its cancel_type_button drops the type
        // filter, and the grid reloads to 5 films.
        grid.screeningHeader.findViewById(R.id.cancel_type_button).performClick();
        Await.until(() -> grid.adapter.getCount() == 5);
    }
}
