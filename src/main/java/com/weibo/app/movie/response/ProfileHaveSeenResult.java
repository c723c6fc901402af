/*
 * Holds the films a profile marked as seen, as an ArrayList of MovieRankFeed entries.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

/**
 * Reply of /profile/haveseen.
 */
public class ProfileHaveSeenResult {
    public ArrayList<MovieRankFeed> profile_haveseen_list;
}
