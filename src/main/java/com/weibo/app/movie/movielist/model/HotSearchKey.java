package com.weibo.app.movie.movielist.model;

/**
 * One hot search keyword.
 */
public class HotSearchKey {
    public String text;
}
