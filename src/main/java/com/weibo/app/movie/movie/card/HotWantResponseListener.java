/*
 * Applies a successful want-to-see reply to a hot card using the card's wantToSeeTarget rather
 * than the reply body. The count moves by one, the icon switches, is_wanttosee becomes 1 or 0, and
 * the change is posted through MovieEvents.
 */
package com.weibo.app.movie.movie.card;

import com.android.volley.Response;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class HotWantResponseListener implements Response.Listener<LoginResult> {

	final BPicMovieRankHotCardView cardView;

	HotWantResponseListener(BPicMovieRankHotCardView view) {
		cardView = view;
	}

	@Override
	public void onResponse(LoginResult response) {
		handleWantToSeeResponse(response);
	}

	public void handleWantToSeeResponse(LoginResult result) {
		if (cardView.wantToSeeTarget) {
			cardView.item.wanttosee++;
			cardView.setWantToSeeIcon(true);
		} else {
			cardView.item.wanttosee--;
			cardView.setWantToSeeIcon(false);
		}
		cardView.item.is_wanttosee = cardView.wantToSeeTarget ? 1 : 0;
		MovieEvents.postFilmWantToSee(cardView.item.film_id, cardView.item.is_wanttosee);
	}

}
