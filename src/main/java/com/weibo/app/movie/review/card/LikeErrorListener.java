/*
 * On a failed like request, makes the owning card's like count view clickable again, which the
 * success path also does; no count or icon changes.
 */
package com.weibo.app.movie.review.card;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener implements Response.ErrorListener {

	final LikeClickListener owner;

	LikeErrorListener(LikeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.owner.likeCountView.setClickable(true);
	}

}
