package com.weibo.app.movie.moviepost.card;

import android.view.View;

/**
 * Forwards a click to the card's onContentClick, which opens the review detail screen.
 */
class ReviewDetailClickListener implements View.OnClickListener {
    final MoviePostListCard card;

    ReviewDetailClickListener(MoviePostListCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.onContentClick();
    }
}
