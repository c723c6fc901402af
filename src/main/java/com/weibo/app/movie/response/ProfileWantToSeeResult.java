/*
 * Holds the films a profile marked as wanted, as an ArrayList of MovieRankFeed entries.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.ArrayList;

/**
 * Reply of /profile/wanttosee.
 */
public class ProfileWantToSeeResult {
    public ArrayList<MovieRankFeed> profile_wanttosee_list;
}
