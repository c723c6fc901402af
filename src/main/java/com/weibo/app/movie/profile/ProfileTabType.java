/*
 * The two profile tabs; the review list screen is opened with REVIEW.
 */
package com.weibo.app.movie.profile;

public enum ProfileTabType {
    REVIEW,
    WEIBO
}
