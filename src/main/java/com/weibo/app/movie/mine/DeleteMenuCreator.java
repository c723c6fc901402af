/*
 * Builds the swipe menu shown for each row in the calendar list. It adds one delete entry, sized
 * and styled here, to whatever SwipeMenu it is handed. Taps on that entry are handled elsewhere,
 * by the menu listener.
 */
package com.weibo.app.movie.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.weibo.app.movie.calendar.swipemenulistview.SwipeMenu;
import com.weibo.app.movie.calendar.swipemenulistview.SwipeMenuCreator;
import com.weibo.app.movie.calendar.swipemenulistview.SwipeMenuItem;
import com.weibo.app.movie.util.MovieUtils;

/**
 * This creator used to create the slide toolbar item to delete the cinemaItem.
 *
 */
class DeleteMenuCreator implements SwipeMenuCreator {

    final CalendarFragment owner;

    DeleteMenuCreator(CalendarFragment calendarFragment) {
        owner = calendarFragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                owner.hostActivity);
        // The background is a solid RGB colour with red F9, green 3F and blue 25.
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // The width is given in dp and converted to pixels, so the button keeps the same physical
        // size across screen densities.
        deleteItem.setWidth(MovieUtils.dipToPx(110.0F));
        deleteItem.setTitle("删除");
        deleteItem.setTitleColor(Color.WHITE);
        // The title size is passed as 20, with the unit left to SwipeMenuItem.
        deleteItem.setTitleSize(20);
        menu.addMenuItem(deleteItem);
    }
}
