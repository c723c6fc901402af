/*
 * Event carrying the share type of a finished share, fixed at construction.
 */
package com.weibo.app.movie.event;

public class ShareFinishEvent {
    int sharetype = 0;

    public ShareFinishEvent(int type)
    {
        sharetype=type;
    }

    public int getSharetype() {
        return sharetype;
    }
}
