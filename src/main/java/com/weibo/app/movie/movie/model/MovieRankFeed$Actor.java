package com.weibo.app.movie.movie.model;

import java.io.Serializable;

/**
 * Actor entry in a rank card. It is Serializable because MovieRankFeed holds a list of these.
 */
public class MovieRankFeed$Actor implements Serializable {

	private static final long serialVersionUID = -5564118430593685250L;
	public String name;
	public String sinaid;
}
