/*
 * Pairs a total with ActorLine items from the moviepost model package, not the ActorLine nested in
 * MoviePostResponse.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.moviepost.model.ActorLine;

import java.util.List;

public class MoviePostActionLineResponse {
	public int total;
    public List<ActorLine> list;
}
