/*
 * Carries the single WeiboReviewFeed that /feed/show returns under feed_show.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.WeiboReviewFeed;

/**
 * Reply of /feed/show.
 */
public class MovieReviewDetailResult {
    public WeiboReviewFeed feed_show;
}
