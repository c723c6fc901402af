package com.weibo.app.movie.movielist.model;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

/**
 * Films of a square row loaded so far and the page they reached.
 */
public class BaseMovieCacheInfo {
    public ArrayList<MovieRankFeed> list;
    public int page;
}
