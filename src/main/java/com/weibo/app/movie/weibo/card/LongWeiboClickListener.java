/*
 * Forwards a click on a long-post card to that card's content click handler.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

class LongWeiboClickListener implements View.OnClickListener {
    final LongWeiboCard card;

    LongWeiboClickListener(LongWeiboCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        this.card.onContentClick();
    }
}
