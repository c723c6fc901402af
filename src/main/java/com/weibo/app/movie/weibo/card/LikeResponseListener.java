/*
 * Applies a like or unlike response to a feed card. The card's current liked flag picks the
 * direction. The returned count moves by one, is shown on the like view with a matching icon and
 * is written back to the item. Then the flag flips, the view is enabled again and an attitude
 * event is posted with the new state and count.
 */
package com.weibo.app.movie.weibo.card;

import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MovieActionLikeResult;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;

class LikeResponseListener implements Response.Listener<MovieActionLikeResult> {

    final LikeClickListener host;

    LikeResponseListener(LikeClickListener host) {
        this.host = host;
    }

    @Override
    public void onResponse(MovieActionLikeResult response) {
        handleLikeResult(response);
    }

    public void handleLikeResult(MovieActionLikeResult likeResult) {
        // A null result only makes the like view clickable again.
        if (likeResult != null) {
            Drawable likeDrawable;
            // Not yet liked means this response completes a like, so the returned count is raised
            // by one before display; e.g. 41 becomes 42 and is shown formatted.
            if (!host.card.liked) {
                likeDrawable = host.card.getResources().getDrawable(
                        R.drawable.drawable_005a);
                host.card.likeView
                        .setText("" + MovieUtils.formatCount(++likeResult.like_count));
                host.card.item.attitudes_count = likeResult.like_count;
            } else {
                likeDrawable = host.card.getResources().getDrawable(
                        R.drawable.drawable_0059);
                int count = --likeResult.like_count;
                // Clamping at zero means an unlike on a count of 0 shows the fixed label instead
                // of -1.
                count = (count < 0) ? 0 : count;
                if (count == 0) {
                    host.card.likeView.setText("赞");
                } else {
                    host.card.likeView
                            .setText("" + MovieUtils.formatCount(count));
                }
                host.card.item.attitudes_count = count;
            }
            // Compound drawables are drawn only once bounds are set, so the drawable's own minimum
            // size is used.
            likeDrawable.setBounds(0, 0,
                    likeDrawable.getMinimumWidth(),
                    likeDrawable.getMinimumHeight());
            host.card.likeView.setCompoundDrawables(likeDrawable, null,
                    null, null);
            // The flag flips only after the branch above has read the old state to choose the
            // direction.
            host.card.liked = !(host.card.liked);
            host.card.item.liked = host.card.liked;
            host.card.likeView.setClickable(true);
            MovieEvents.postReviewAttitude(host.card.item.mid,
                    host.card.liked, host.card.item.attitudes_count);
        } else {
            host.card.likeView.setClickable(true);
        }
    }
}
