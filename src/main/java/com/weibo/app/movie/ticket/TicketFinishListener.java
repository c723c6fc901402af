/*
 * Implemented by the host activity so a ticket fragment can ask it to close.
 */
package com.weibo.app.movie.ticket;

public interface TicketFinishListener {
    void onTicketFinished();
}
