package com.weibo.app.movie.movie.model;

import java.io.Serializable;

/**
 * Button with type, text and url. It is Serializable like the other card models.
 */
public class MovieRankFeed$Button implements Serializable {

	private static final long serialVersionUID = 7155728055152815785L;
	public String type;
	public String text;
	public String url;
}
