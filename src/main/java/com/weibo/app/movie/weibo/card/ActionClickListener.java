package com.weibo.app.movie.weibo.card;

import android.view.View;

/**
 * Every click calls initView on the card again.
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
