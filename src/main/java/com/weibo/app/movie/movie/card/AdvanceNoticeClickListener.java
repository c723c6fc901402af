/*
 * Handles taps on an advance-notice card's want-to-see button by handing an
 * AdvanceNoticeWantToSeeTask for this card to ShareManager.runAfterLogin with the card's context.
 */
package com.weibo.app.movie.movie.card;

import android.view.View;

import com.weibo.app.movie.util.ShareManager;

class AdvanceNoticeClickListener implements View.OnClickListener {

	final BPicMovieRankAdvanceNoticeCardView cardView;

	AdvanceNoticeClickListener(BPicMovieRankAdvanceNoticeCardView view) {
		cardView = view;
	}

	@Override
	public void onClick(View v) {
		ShareManager.runAfterLogin(cardView.context, new AdvanceNoticeWantToSeeTask(this));
	}

}
