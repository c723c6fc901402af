/*
 * On a failed like request, makes the card's like view clickable again so the user can try again.
 */
package com.weibo.app.movie.weibo.card;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener implements Response.ErrorListener {

    final LikeClickListener host;

    LikeErrorListener(LikeClickListener host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        host.card.likeView.setClickable(true);
    }
}
