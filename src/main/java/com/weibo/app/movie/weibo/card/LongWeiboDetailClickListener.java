/*
 * Forwards a click to the detail card's detail click handler, whichever view was clicked.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

class LongWeiboDetailClickListener implements View.OnClickListener {
    final LongWeiboDetailCard card;

    LongWeiboDetailClickListener(LongWeiboDetailCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        this.card.onDetailClick();
    }
}
