package com.weibo.app.movie.movielist.model;

/**
 * Cached state of a square row: its films and scroll position.
 */
public class MovieListCacheInfo {
    public BaseMovieCacheInfo baseMovieInfo;
    public int scrollX;
}
