/*
 * Reply body of the hot and expected polls: an update time, an intro text and the films.
 */
package com.weibo.app.movie.movielist.model;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

/**
 * Reply of /pagelist/hotpoll and /pagelist/willpoll.
 */
public class MovieListRankMovieResponse {
    public String update_time;
    public String intro;
    public ArrayList<MovieRankFeed> list;
}
