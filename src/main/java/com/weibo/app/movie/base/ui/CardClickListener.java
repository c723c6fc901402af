/*
 * Forwards clicks on a card's content view to that card's onContentClick, which subclasses
 * implement.
 */
package com.weibo.app.movie.base.ui;

import android.view.View;

class CardClickListener implements View.OnClickListener {
    final BaseCardView cardView;

    CardClickListener(BaseCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        cardView.onContentClick();
    }
}
