package com.weibo.app.movie.response;

/**
 * Reply of /setting/feedback.
 */
public class MovieFeedbackResult {
    public String result;
}
