/*
 * Sends a like or unlike request for the owning card's review when its like view is tapped, after
 * a login check.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.request.MovieActionLikeRequest;

class LikeClickListener implements View.OnClickListener {

    final BaseWeiboCardView owner;

    LikeClickListener(BaseWeiboCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (!ShareManager.checkLogin(owner.context))
            return;
        // Taps are blocked while the request is out, and the request asks for the opposite of the
        // card's current liked state.
        owner.likeCountView.setClickable(false);
        MovieActionLikeRequest request = new MovieActionLikeRequest(owner.item.mid, !owner.liked,
                new LikeResponseListener(this), new LikeErrorListener(this));
        request.addToRequestQueue("likeReq");

    }

}
