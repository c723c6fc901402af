package com.weibo.app.movie.response;

/**
 * Reply of /feed/count: the number of feeds newer than the first id sent.
 */
public class MovieReviewUnreadResponse {
    public int count;
}
