/*
 * Wraps the related films of /page/relation in a generic ListResult of MovieRankFeed entries.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.movie.model.MovieRankFeed;

/**
 * Reply of /page/relation.
 */
public class MovieReleatedMoviesResponse {
    public ListResult<MovieRankFeed> ranklist_relation;
}
