/*
 * Tests three list widgets on a bare Robolectric activity by sending synthetic touch events and
 * counting callbacks in the int fields. pull() sends a down, two moves and an up at one x, then
 * drains the main looper so posted work such as the refresh callback has run before the counts are
 * read. The adapter test drives CommonListAdapter directly, with no list view. The grid test lays
 * out a three-column DynamicGridView so its children have positions to touch.
 */
package com.weibo.app.movie.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import android.widget.TextView;

import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.dynamicgrid.DynamicGridAdapter;
import com.weibo.app.movie.dynamicgrid.DynamicGridListener;
import com.weibo.app.movie.dynamicgrid.DynamicGridView;
import com.weibo.app.movie.pulltorefresh.OnRefreshListener;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list widgets the screens rest on: pull-to-refresh, the load-more footer, the drag-reorder grid. */
@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {
    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so these counters start at 0 in every test.
     */
    private int refreshes;
    private int loads;
    private int drops;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void pull(View view, float distance) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 40, 0));
        // The gesture ends at y 10 + distance: a distance of 400 ends it at 410.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 10 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullPastTheHeaderRefreshesOnceUntilCompleted() {
        PullToRefreshListView view = new PullToRefreshListView(activity);
        view.getRefreshableView().setAdapter(new ArrayAdapter<String>(activity,
                android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        activity.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        // Lays the list out before the first pull, so the header has a measured size.
        shadowOf(Looper.getMainLooper()).idle();

        pull(view, 60); // half of the drag counts: 30 px, short of the 60 dp header
        assertEquals(0, refreshes);
        // 400 px of drag is far past the header threshold.
        pull(view, 400);
        assertEquals(1, refreshes);
        assertTrue(view.isRefreshing());
        pull(view, 400); // no second refresh while one runs
        assertEquals(1, refreshes);
        // Ends the refresh. Pulling is then switched off, so the last pull leaves the count at 1.
        view.onRefreshComplete();
        assertFalse(view.isRefreshing());
        view.setPullToRefreshEnabled(false);
        pull(view, 400);
        assertEquals(1, refreshes);
    }

    @Test
    public void footerLoadsMoreUntilNoMoreIsShown() {
        final CommonLoadMoreView footer = new CommonLoadMoreView(activity);
        // Built with a null first argument and 0; items are added straight into adapter.items.
        CommonListAdapter<String> adapter = new CommonListAdapter<String>(null, activity, 0) {
            @Override
            protected View createItemView(int position, View convertView, ViewGroup parent) {
                return new View(activity);
            }

            @Override
            protected CommonLoadMoreView getLoadMoreView() {
                return footer;
            }

            @Override
            public void loadMoreData() {
                loads++;
            }
        };
        adapter.items.addAll(Arrays.asList("a", "b"));
        // Two items plus the footer row.
        assertEquals(3, adapter.getCount());
        // Asking for the footer's position returns the footer view itself and calls loadMoreData
        // once.
        assertSame(footer, adapter.getView(2, null, null));
        assertEquals(1, loads);

        // With hideLoadMore set, updateLoadMoreState drops the footer row and switches it to
        // MODE_NO_MORE; loadMore then no longer calls loadMoreData.
        adapter.hideLoadMore = true;
        adapter.updateLoadMoreState();
        assertEquals(2, adapter.getCount());
        assertEquals(CommonLoadMoreView.MODE_NO_MORE, footer.getModeState());
        adapter.loadMore();
        assertEquals(1, loads);
    }

    @Test
    public void draggingAPhotoOntoAnotherMovesItThereAndTellsTheDropListener() {
        DynamicGridView grid = new DynamicGridView(activity);
        grid.setNumColumns(3);
        DynamicGridAdapter adapter = new DynamicGridAdapter(activity, 3) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(activity);
                view.setText(String.valueOf(getItem(position)));
                // A minimum height gives each cell real bounds after layout, so the touch points
                // land on distinct cells.
                view.setMinHeight(90);
                return view;
            }
        };
        adapter.setItems(Arrays.asList("a", "b", "c"));
        grid.setAdapter(adapter);
        grid.setOnDropListener(new DynamicGridListener() {
            @Override
            public void onGridChanged() {
                drops++;
            }
        });
        activity.setContentView(grid, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();

        // With three columns, children 0 and 2 are the first and third cells of the first row.
        View first = grid.getChildAt(0);
        View third = grid.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, first.getLeft() + 5, first.getTop() + 5, 0));
        // Edit mode starts between the down and the move, so the move drags item 0, which lies
        // under the down point.
        grid.startEditMode(0);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, third.getLeft() + 5, third.getTop() + 5, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, third.getLeft() + 5, third.getTop() + 5, 0));
        // "a" dropped on the third cell ends up last and "b" and "c" move forward; the one drop
        // gives one onGridChanged.
        assertEquals(Arrays.asList("b", "c", "a"), adapter.getItems());
        assertEquals(1, drops);
    }
}
