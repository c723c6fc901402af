/*
 * Wraps the given adapter so that every row is a SwipeMenuLayout holding the real item view plus
 * its menu buttons, and tracks one horizontal drag at a time by hand. A touch picks the row under
 * the finger, and a mostly horizontal move past the touch slop starts a swipe that scrolls that
 * row. On release the row snaps fully open or fully closed. At most one row is open; touching
 * another row or calling closeMenu scrolls it back.
 */
package com.weibo.app.movie.calendar.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows open a menu (from the SwipeMenuCreator) when swiped left; a tap on a menu
 * item goes to the SwipeMenuListener with the row's adapter position.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator creator;
    /**
     * One-element array handed to every row, so a listener set after rows exist still reaches
     * their buttons.
     */
    private final SwipeMenuListener[] listener = new SwipeMenuListener[1];
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * Row under the current gesture's down point, or null.
     */
    private SwipeMenuLayout touched;
    /**
     * The one row whose menu is fully open, or null.
     */
    private SwipeMenuLayout opened;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(SwipeMenuListener listener) {
        this.listener[0] = listener;
    }

    public void closeMenu() {
        if (opened != null) {
            opened.scrollTo(0, 0);
            opened = null;
        }
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView comes from this wrapper's own recycled views, so it is always a
                // SwipeMenuLayout; the inner adapter gets back its own earlier view through
                // row.content.
                SwipeMenuLayout row = (SwipeMenuLayout) convertView;
                if (row == null) {
                    // The menu is built once per new row and kept through recycling, so the
                    // creator is never given a position.
                    SwipeMenu menu = new SwipeMenu(getContext());
                    if (creator != null) {
                        creator.create(menu);
                    }
                    row = new SwipeMenuLayout(getContext(), menu, listener);
                }
                row.setContent(adapter.getView(position, row.content, row));
                // Updated on every bind so a button reports the row's current position, not the
                // one it was created for.
                row.position = position;
                // A recycled row may have been scrolled open; it is shown closed and no longer
                // counts as the open row.
                row.scrollTo(0, 0);
                if (row == opened) {
                    opened = null;
                }
                return row;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onTouchEvent(ev);
    }

    private boolean handleSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition gives INVALID_POSITION (-1) when no item is under the finger;
                // the resulting negative index makes getChildAt return null, so touched becomes
                // null.
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touched = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                if (opened != null && opened != touched) {
                    closeMenu();
                }
                // Down is never consumed, so the list still receives taps and long presses.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts once horizontal travel exceeds both the slop and the vertical
                // travel; from then on the list intercepts and consumes the gesture.
                if (!swiping && touched != null && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    // Example with menuWidth 300: a closed row moved 120 px left gives scrollX 0 -
                    // (-120) = 120; an open row moved 120 px right gives 300 - 120 = 180. Results
                    // are clamped to 0..300.
                    int base = touched == opened ? touched.menuWidth : 0;
                    touched.scrollTo((int) Math.max(0, Math.min(touched.menuWidth, base - dx)), 0);
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Past half the menu width the row snaps open, otherwise closed: with
                    // menuWidth 300, scrollX 180 opens and 120 closes.
                    if (touched.getScrollX() > touched.menuWidth / 2) {
                        touched.scrollTo(touched.menuWidth, 0);
                        opened = touched;
                    } else {
                        touched.scrollTo(0, 0);
                        opened = null;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
