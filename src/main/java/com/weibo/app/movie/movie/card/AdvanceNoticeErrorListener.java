/*
 * Receives failures of an advance-notice card's want-to-see request and passes the error's text to
 * MovieUtils.ignore, leaving the card's icon and item unchanged.
 */
package com.weibo.app.movie.movie.card;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.util.MovieUtils;

class AdvanceNoticeErrorListener implements Response.ErrorListener {

	final BPicMovieRankAdvanceNoticeCardView cardView;
	AdvanceNoticeErrorListener(BPicMovieRankAdvanceNoticeCardView cardView) {
		this.cardView = cardView;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		MovieUtils.ignore("" + error);
	}
}
