package com.weibo.app.movie.response;

/**
 * One film suggested by /search/searchrec.
 */
public class MovieSearchItemResult {
    public String title;
    public String actor;
    public String direct;
    public String time;
}
