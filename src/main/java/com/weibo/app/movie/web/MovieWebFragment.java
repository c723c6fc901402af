/*
 * Browser fragment variant used for web pages that report closing through the ticket listener it
 * inherits.
 */
package com.weibo.app.movie.web;

import android.support.v4.app.Fragment;

import com.weibo.app.movie.ticket.BuyTicketFragment;

public class MovieWebFragment extends BuyTicketFragment {
    public static Fragment createWebFragment(String url, final String title, boolean useDefaultAgent, final String js) {
        // The caller passes url before title; they are swapped here into the argument order that
        // createWithOptions expects.
        return createWithOptions(MovieWebFragment.class, title, url, useDefaultAgent, js);
    }

    @Override
    protected void setCloseButtonVisible(boolean visible) {
        // Only calls the base version.
        super.setCloseButtonVisible(visible);
    }

    @Override
    protected void onCloseClicked() {
        // With no listener set, closing does nothing, and the page stays open.
        if(listener != null) {
            listener.onTicketFinished();
        }
    }
}
