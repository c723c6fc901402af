/*
 * Forwards any click on the view it is attached to into the card's openMovieRank action.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

class CardPrimaryClickListener implements View.OnClickListener {

	final BaseWeiboCardView card;

	CardPrimaryClickListener(BaseWeiboCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.openMovieRank();
	}

}
