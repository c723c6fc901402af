/*
 * Handles taps on a hot card's want-to-see button by handing a HotWantToSeeTask for this card to
 * ShareManager.runAfterLogin with the card's context.
 */
package com.weibo.app.movie.movie.card;

import android.view.View;

import com.weibo.app.movie.util.ShareManager;

class HotClickListener implements View.OnClickListener {
	final BPicMovieRankHotCardView cardView;
	
	HotClickListener(BPicMovieRankHotCardView view) {
		cardView = view;
	}
	
	@Override
	public void onClick(View v) {
		ShareManager.runAfterLogin(cardView.context, new HotWantToSeeTask(this));
	}
	
}
