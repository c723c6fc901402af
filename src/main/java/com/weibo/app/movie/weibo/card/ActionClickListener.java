package com.weibo.app.movie.weibo.card;

import android.view.View;

/**
 * Every click opens the card's share popup (initView) again.
 */
class ActionClickListener implements View.OnClickListener {
    final BaseWeiboCard card;

    ActionClickListener(BaseWeiboCard baseWeiboCard) {
        card = baseWeiboCard;
    }

    @Override
    public void onClick(View view) {
        this.card.initView();
    }
}
