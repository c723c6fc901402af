/*
 * Origin of a share; its name is sent in ShareInfoRequest.
 */
package com.weibo.app.movie.share;

public enum ShareSource {
    page, short_review, long_review, creator_weibo, calendar, pagelist, pagelist_film, dialogue
}
