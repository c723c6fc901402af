/*
 * Holds one feed's comments, parsed into the feed_comment list of ReviewComments.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.review.model.ReviewComments;

import java.util.List;

/**
 * Reply of /feed/comment.
 */
public class MovieReviewCommentsResult {
    public List<ReviewComments> feed_comment;
}
