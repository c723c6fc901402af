package com.weibo.app.movie.moviepost.card;

import android.view.View;

import com.weibo.app.movie.request.MovieActionLikeRequest;
import com.weibo.app.movie.util.AnimationFactory;
import com.weibo.app.movie.util.ShareManager;

/**
 * Handles taps on a card's like text. For a logged-in user, it animates the text, blocks further
 * taps and sends a request asking for the opposite of the current liked state.
 */
class LikeButtonClickListener implements View.OnClickListener {
    final MoviePostListCard card;

    LikeButtonClickListener(MoviePostListCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (ShareManager.checkLogin(card.cardContext)) {
            card.likeCountText.startAnimation(AnimationFactory.create());
            // Clicks stay disabled until LikeResponseListener or LikeErrorListener re-enables
            // them, so a second request cannot start while one is pending.
            card.likeCountText.setClickable(false);
            new MovieActionLikeRequest(
                    card.item.mid,
                    !card.liked,
                    new LikeResponseListener(this),
                    new LikeErrorListener(this)
            ).addToRequestQueue("likeReq");
        }
    }
}
