/*
 * Event carrying the share type of a failed share, fixed at construction.
 */
package com.weibo.app.movie.event;

/**
 * 分享失败事件
 *
 */
public class ShareFailedEvent {

    int sharetype = 0;

    public ShareFailedEvent(int type)
    {
        sharetype=type;
    }

    public int getSharetype() {
        return sharetype;
    }


}
