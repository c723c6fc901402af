/*
 * Maps each calendar key to counts of movies, want-to-see entries and actions.
 */
package com.weibo.app.movie.response;

import java.util.Map;

public class MovieCalendarResponse {
	public Map<String, RemindInfo> calendar;

	public static class RemindInfo {
		public int movie;
		public int wanttosee;
		public int action;
	}
}
