/*
 * Empty marker interface that declares no methods for implementers to supply.
 */
package com.weibo.app.movie.calendar;

public interface CalendarMarker {
}
