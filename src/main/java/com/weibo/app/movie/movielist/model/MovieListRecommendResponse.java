package com.weibo.app.movie.movielist.model;

import java.util.List;

/**
 * Reply of /pagelist/recommend and the created / followed movie lists.
 */
public class MovieListRecommendResponse {
    public int total;
    public List<MovieListItemInfo> list;
}
