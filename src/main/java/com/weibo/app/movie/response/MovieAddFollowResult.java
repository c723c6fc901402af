package com.weibo.app.movie.response;

/**
 * Reply of /action/follow and /action/followstatus: 0 or 1 not following, 2 following, 3 mutual.
 */
public class MovieAddFollowResult {
    public int follow_status;
}
