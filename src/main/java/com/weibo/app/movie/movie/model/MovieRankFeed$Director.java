package com.weibo.app.movie.movie.model;

import java.io.Serializable;

/**
 * Director entry in a rank card. It is Serializable because MovieRankFeed holds a list of these.
 */
public class MovieRankFeed$Director implements Serializable {

	private static final long serialVersionUID = -6137317236632618278L;
	public String name;
	public String sinaid;
}
