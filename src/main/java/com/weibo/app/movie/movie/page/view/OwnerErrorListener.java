/*
 * Volley error callback owned by a LikeClickListener. On any request error it makes that
 * listener's card like text clickable again.
 */
package com.weibo.app.movie.movie.page.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OwnerErrorListener implements Response.ErrorListener {
    final LikeClickListener parent;

    OwnerErrorListener(LikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        parent.card.attitudeText.setClickable(true);
    }
}
