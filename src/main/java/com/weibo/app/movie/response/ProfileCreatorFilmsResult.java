/*
 * Holds the films listed on a creator's profile, as an ArrayList of MovieRankFeed entries.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

/**
 * Reply of /profile/creatorfilms.
 */
public class ProfileCreatorFilmsResult {
    public ArrayList<MovieRankFeed> profile_film;
}
