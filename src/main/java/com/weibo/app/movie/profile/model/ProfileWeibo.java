package com.weibo.app.movie.profile.model;

import com.weibo.app.movie.model.WeiboReviewFeed;

import java.util.List;

/**
 * A creator's weibo (or reviews), with their count.
 */
public class ProfileWeibo {
    public int count;
    public List<WeiboReviewFeed> list;
}
