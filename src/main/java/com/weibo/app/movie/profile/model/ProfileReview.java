/*
 * Holds only the review list, which stays null until assigned.
 */
package com.weibo.app.movie.profile.model;

import com.weibo.app.movie.model.WeiboReviewFeed;

import java.util.List;

/**
 * A user's reviews.
 */
public class ProfileReview {
    public List<WeiboReviewFeed> list;
}
