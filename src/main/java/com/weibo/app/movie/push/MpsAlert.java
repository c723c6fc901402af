/*
 * Alert fields from the payload's "mps" object, filled by PushService.
 */
package com.weibo.app.movie.push;

public class MpsAlert {
	public String title;
	public int display;
	public String content;
	public String actButton;
}
