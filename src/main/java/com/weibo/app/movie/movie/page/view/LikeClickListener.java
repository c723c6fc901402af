package com.weibo.app.movie.movie.page.view;

import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.request.MovieActionLikeRequest;
import com.weibo.app.movie.response.MovieActionLikeResult;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.ShareManager;

/**
 * Likes or unlikes the dialogue poster (after login). The new state goes out as a review-attitude
 * event, which the card itself handles; the like text is clickable again after the reply.
 */
class LikeClickListener implements View.OnClickListener, Response.Listener<MovieActionLikeResult> {

    final PageWordPicCard card;

    LikeClickListener(PageWordPicCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (!ShareManager.checkLogin(card.context)) {
            return;
        }
        card.attitudeText.setClickable(false);
        new MovieActionLikeRequest(card.item.mid, !card.liked, this, new OwnerErrorListener(this))
                .addToRequestQueue("PageWordPicCard");
    }

    @Override
    public void onResponse(MovieActionLikeResult result) {
        card.attitudeText.setClickable(true);
        if (result != null) {
            MovieEvents.postReviewAttitude(card.item.mid, !card.liked, result.like_count);
        }
    }
}
