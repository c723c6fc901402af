package com.weibo.app.movie.model;

/**
 * A feed card row of the headline cache (db/DatabaseUtil).
 */
public class PageCardInfo {
    public int mFeedPageId;
    public int mCardType;
}
