package com.weibo.app.movie.moviepost.card;

import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MovieActionLikeResult;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;

/**
 * Applies a successful like or unlike response to its card. The card's liked flag still holds the
 * state from before the tap, so it decides whether the returned count goes up or down by one. The
 * card, its item and the like text are then updated together, and an app event carries the new
 * state and count.
 */
class LikeResponseListener implements Response.Listener {
    final LikeButtonClickListener likeListener;

    LikeResponseListener(LikeButtonClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onResponse(Object o) {
        // The Volley listener is untyped, so the response is cast to the expected result type
        // here.
        updateLikeUi((MovieActionLikeResult)o);
    }

    public void updateLikeUi(MovieActionLikeResult result) {
        // A null result only makes the like text clickable again.
        if (result == null) {
            likeListener.card.likeCountText.setClickable(true);
            return;
        }
        Drawable likeDrawable;
        // liked is flipped only at the end, so this branch means the tap was a like.
        if (!likeListener.card.liked) {
            likeDrawable = likeListener.card.getResources().getDrawable(R.drawable.movie_like_selected);
            // The count is raised by one before display; for example, a returned 4 shows and
            // stores 5.
            likeListener.card.likeCountText.setText("" + MovieUtils.formatCount(++result.like_count));
            likeListener.card.item.attitudes_count = result.like_count;
        } else {
            likeDrawable = likeListener.card.getResources().getDrawable(R.drawable.movie_like_normal);
            int count = result.like_count - 1;
            // The lowered value is written back into the result even when it is negative; only the
            // displayed and stored count are clamped below.
            result.like_count = count;
            if (count < 0) {
                count = 0;
            }
            // A zero count shows the plain like label instead of a number; for example, a returned
            // 1 becomes 0 and shows that label.
            if (count == 0) {
                likeListener.card.likeCountText.setText("赞");
            } else {
                likeListener.card.likeCountText.setText("" + MovieUtils.formatCount(count));
            }
            likeListener.card.item.attitudes_count = count;
        }
        // setCompoundDrawables uses the drawable's bounds, so the bounds must be set or the icon
        // is not sized.
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        likeListener.card.likeCountText.setCompoundDrawables(likeDrawable, null, null, null);
        // The flip happens only after a successful response, keeping the card and item in step
        // with the server.
        likeListener.card.liked = !likeListener.card.liked;
        likeListener.card.item.liked = likeListener.card.liked;
        likeListener.card.likeCountText.setClickable(true);
        // The event carries the new state and the clamped count.
        MovieEvents.postReviewAttitude(likeListener.card.item.mid, likeListener.card.liked,
                likeListener.card.item.attitudes_count);
    }
}
