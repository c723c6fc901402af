package com.weibo.app.movie.response;

/**
 * Reply of /search/searchrec for MovieRankAllTmpSearchRequest; no field is read.
 */
public class MovieSearchAllTmpResult {
}
