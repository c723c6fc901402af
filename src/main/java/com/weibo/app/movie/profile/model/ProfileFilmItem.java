package com.weibo.app.movie.profile.model;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

/**
 * A creator's films of one year ("0000": no year).
 */
public class ProfileFilmItem {
    public String year;
    public List<MovieRankFeed> list;
}
