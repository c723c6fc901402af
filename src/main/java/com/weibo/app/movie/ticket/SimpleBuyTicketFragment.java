/*
 * BuyTicketFragment variant created without the default title, so a null title is passed through
 * unchanged; its close-button overrides behave the same as the parent's.
 */
package com.weibo.app.movie.ticket;

import android.support.v4.app.Fragment;

public class SimpleBuyTicketFragment extends BuyTicketFragment {

    public static Fragment createFragment(String url, String title) {
        return create(SimpleBuyTicketFragment.class, title, url);
    }

    @Override
    protected void setCloseButtonVisible(boolean visible) {
        super.setCloseButtonVisible(true);
    }

    @Override
    protected void onCloseClicked() {
        if (listener != null) {
            listener.onTicketFinished();
        }
    }
}
