/*
 * Holds, in insertion order, the buttons a creator adds to one row's menu; SwipeMenuLayout reads
 * this list to build its buttons left to right.
 */
package com.weibo.app.movie.calendar.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a row shows when swiped left.
 */
public class SwipeMenu {
    final Context context;
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
