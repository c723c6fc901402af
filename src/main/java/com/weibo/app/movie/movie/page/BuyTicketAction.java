/*
 * Deferred action that opens BuyTicketActivity with the bottom item's url under the extra
 * "buy_ticket_url"; handleBottomAction hands it to ShareManager.runAfterLogin for an action_type 1
 * item whose key is "sell".
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;

import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.ticket.BuyTicketActivity;

class BuyTicketAction implements Runnable {

    final MoviePageFragment fragment;
    final MoviePageBaseResult.BottomItem item;

    BuyTicketAction(MoviePageFragment fragment, MoviePageBaseResult.BottomItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        Intent intent = new Intent(fragment.hostActivity, BuyTicketActivity.class);
        intent.putExtra("buy_ticket_url", item.url);
        fragment.startActivity(intent);
    }
}
