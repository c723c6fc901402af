/*
 * Holds the calendar share payload: a list of typed picture entries plus the share URL and text.
 */
package com.weibo.app.movie.response;

import java.util.List;

public class MovieCalendarShareResponse {
	public CalendarShare calendar_share;

	public static class CalendarShare {
		public List<SharePic> share_pic;
		public String share_url;
		public String share_text;
	}

	public static class SharePic {
		public String type;
		public String content;
	}
}
