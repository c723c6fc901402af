/*
 * BuyTicketFragment variant for the movie fund page. The close button is shown whatever the caller
 * asks, and both back and close call onTicketFinished on the listener when one is set.
 */
package com.weibo.app.movie.splash;

import android.support.v4.app.Fragment;

import com.weibo.app.movie.ticket.BuyTicketFragment;

public class MovieFundFragment extends BuyTicketFragment {

    public static Fragment newInstance(String title, String url) {
        // create takes the url before the title.
        return create(MovieFundFragment.class, url, title);
    }

    @Override
    protected void setCloseButtonVisible(boolean visible) {
        super.setCloseButtonVisible(true);
    }

    @Override
    protected boolean handleBackPressed() {
        onCloseClicked();
        return false;
    }

    @Override
    protected void onCloseClicked() {
        if (listener != null) {
            listener.onTicketFinished();
        }
    }

}
