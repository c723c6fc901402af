package com.weibo.app.movie.response;

/**
 * Reply of /Setting/isallowpush.
 */
public class MovieIsAllowPushResult {
    public boolean result;
}
