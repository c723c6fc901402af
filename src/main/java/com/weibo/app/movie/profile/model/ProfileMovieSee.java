package com.weibo.app.movie.profile.model;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

/**
 * Films a user wants to see / has seen (or a creator's films), with their count.
 */
public class ProfileMovieSee {
    public int count;
    public ArrayList<MovieRankFeed> list;
}
