/*
 * Click handler that hands every click to the card's openCreatorWeibo, whichever view was clicked.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

class CardSecondaryClickListener implements View.OnClickListener {

	final BaseWeiboCardView card;

	CardSecondaryClickListener(BaseWeiboCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.openCreatorWeibo();
	}

}
