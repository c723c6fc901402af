package com.weibo.app.movie.movie.page.view;

import android.view.View;

/**
 * A tap on the card title opens the film's poster list, as a tap on the card does.
 */
class RefreshClickListener implements View.OnClickListener {

    final PageWordPicCard card;

    RefreshClickListener(PageWordPicCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.onContentClick();
    }
}
