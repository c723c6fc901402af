package com.weibo.app.movie.calendar;

/**
 * Told whether a card's want-to-see request succeeded.
 */
public interface CalendarScrollCallback {
    void onWantChanged(boolean success);
}
