package com.weibo.app.movie.response;

/**
 * Reply of /action/like.
 */
public class MovieActionLikeResult {
    public int like_count;
}
