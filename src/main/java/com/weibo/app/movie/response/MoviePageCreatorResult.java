/*
 * Holds two lists of the same Actor type, one for actors and one for directors.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.response.MoviePageBaseResult.Actor;

import java.util.ArrayList;

public class MoviePageCreatorResult {
	public ArrayList<Actor>	actor;
	public ArrayList<Actor> director;
}
