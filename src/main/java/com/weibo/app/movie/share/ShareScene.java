/*
 * Five scene constants with no fields or behaviour of their own.
 */
package com.weibo.app.movie.share;

public enum ShareScene {
    SHARE_PAGE, SHARE_HOT_RANK, SHARE_PREVIEW_RANK, SHARE_REVIEW, SETTING_FEEDBACK;
}
