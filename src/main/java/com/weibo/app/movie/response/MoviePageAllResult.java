package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

/**
 * Reply of the all-films list.
 */
public class MoviePageAllResult {
    public List<MovieRankFeed> ranklist_film;
}
