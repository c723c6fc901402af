package com.weibo.app.movie.movielist.square.view;

/**
 * Names the three tab kinds of the movie-list square: hot discussion, expect and movie list.
 */
public enum SquareTabType {
    HOT_DISCUSS,
    EXPECT,
    MOVIE_LIST
}
