/*
 * Receives failures of a hot card's want-to-see request and passes the error's text to
 * MovieUtils.ignore, leaving the card's icon and item unchanged.
 */
package com.weibo.app.movie.movie.card;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class HotErrorListener implements Response.ErrorListener {

	final BPicMovieRankHotCardView cardView;

	HotErrorListener(BPicMovieRankHotCardView cardView) {
		this.cardView = cardView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MovieUtils.ignore("" + error);
	}
}
