package com.weibo.app.movie.response;

/**
 * Reply of /review/getscore: the user's score of the film, 0-10.
 */
public class MovieReviewScoreResponse {
    public float review_score;
}
