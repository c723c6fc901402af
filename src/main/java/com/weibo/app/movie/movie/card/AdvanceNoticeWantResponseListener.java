package com.weibo.app.movie.movie.card;

import com.android.volley.Response;
import com.weibo.app.movie.response.LoginResult;
import com.weibo.app.movie.util.MovieEvents;

class AdvanceNoticeWantResponseListener implements Response.Listener<LoginResult> {
	
	final BPicMovieRankAdvanceNoticeCardView cardView;
	
	AdvanceNoticeWantResponseListener(BPicMovieRankAdvanceNoticeCardView view) {
		cardView = view;
	}

	@Override
	public void onResponse(LoginResult response) {
		handleWantToSeeResponse(response);
	}

	/**
	 * On success the icon is switched and is_wanttosee is stored as 1 or 0. The change is then
	 * posted: the list's adapter (MovieRankAdvanceAdapter.onEvent2) moves the count by one and
	 * rebinds, as for changes made on other screens.
	 */
	public void handleWantToSeeResponse(LoginResult result) {
		if (cardView.wantToSeeTarget) {
			cardView.setWantToSeeIcon(true);
		} else {
			cardView.setWantToSeeIcon(false);
		}
		cardView.updateWantToSeeCount(cardView.item.wanttosee);
		cardView.item.is_wanttosee = cardView.wantToSeeTarget ? 1 : 0;
		MovieEvents.postFilmWantToSee(cardView.item.film_id, cardView.item.is_wanttosee);
	}
	
}
