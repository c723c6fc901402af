/*
 * Wraps the calendar share button, which carries only its share text.
 */
package com.weibo.app.movie.response;

public class MovieCalendarShareButtonResponse {
	public Button calendar_share_button;

	public static class Button {
		public String share_text;
	}
}
