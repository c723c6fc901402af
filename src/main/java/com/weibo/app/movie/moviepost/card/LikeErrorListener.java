/*
 * On a failed like request, only makes the like text clickable again; the liked state and count
 * stay as they were.
 */
package com.weibo.app.movie.moviepost.card;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener implements Response.ErrorListener {
    final LikeButtonClickListener likeListener;

    LikeErrorListener(LikeButtonClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        likeListener.card.likeCountText.setClickable(true);
    }
}
