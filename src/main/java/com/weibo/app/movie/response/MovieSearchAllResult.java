/*
 * Holds the search key of the reply and the films it matched, as MovieRankFeed entries.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

/**
 * Reply of /search/search.
 */
public class MovieSearchAllResult {
    public String search_key;
    public List<MovieRankFeed> ranklist_search;
}
