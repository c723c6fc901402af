/*
 * On click, a logged-in user starts the like animation and sends one like request for the card's
 * post id. The request asks for the opposite of the card's current liked state, and its result
 * goes to the response and error listeners built here. If checkLogin returns false, nothing
 * happens.
 */
package com.weibo.app.movie.weibo.card;

import android.view.View;

import com.weibo.app.movie.request.MovieActionLikeRequest;
import com.weibo.app.movie.util.AnimationFactory;
import com.weibo.app.movie.util.ShareManager;

class LikeClickListener implements View.OnClickListener {
    final BaseWeiboCard card;

    LikeClickListener(BaseWeiboCard baseWeiboCard) {
        card = baseWeiboCard;
    }

    @Override
    public void onClick(View view) {
        if (ShareManager.checkLogin(this.card.context)) {
            this.card.likeView.startAnimation(AnimationFactory.create());
            // Clicks stay off from here, so repeated taps send no further like requests until
            // something enables the view again.
            this.card.likeView.setClickable(false);
            MovieActionLikeRequest likeRequest = new MovieActionLikeRequest(
                    this.card.item.mid, !this.card.liked, new LikeResponseListener(
                            this), new LikeErrorListener(this));
            likeRequest.addToRequestQueue("likeReq");
        }
    }
}
