/*
 * Holds the Weibo posts listed on a creator's profile, as an ArrayList of WeiboReviewFeed entries.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.WeiboReviewFeed;

import java.util.ArrayList;

/**
 * Reply of /profile/creatorweibo.
 */
public class ProfileCreatorWeiboResult {
    public ArrayList<WeiboReviewFeed> profile_weibo;
}
