/*
 * Share destinations; a constant's name is sent as the target in a ShareInfoRequest.
 */
package com.weibo.app.movie.share;

public enum ShareTarget {
    weibo, weixin, weixin_timeline, qq, qqzone, short_message, mail, add_lineposter
}
