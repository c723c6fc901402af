package com.weibo.app.movie.calendar.swipemenulistview;

/**
 * Told which menu item of which row (adapter position, headers not counted) was tapped.
 */
public interface SwipeMenuListener {
    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
