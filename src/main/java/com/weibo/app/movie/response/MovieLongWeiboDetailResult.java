package com.weibo.app.movie.response;

import com.weibo.app.movie.model.WeiboReviewFeed;

/**
 * Reply of /feed/show with long_show=1.
 */
public class MovieLongWeiboDetailResult {
    public WeiboReviewFeed feed_long_show;
}
