/*
 * Forwards every click on the view it is attached to to the card's openMovieRank, whatever view
 * was clicked.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

class CardClickListener implements View.OnClickListener {
    final BaseWeiboCard card;

    CardClickListener(BaseWeiboCard mcRankCard) {
        card = mcRankCard;
    }

    @Override
    public void onClick(View view) {
        this.card.openMovieRank();
    }
}
