/*
 * Starts the share screen for a card's review. It fills an intent with the review and author ids,
 * film name and id, the creator flag and the share type, then lets the card add its own extras.
 */
package com.weibo.app.movie.review.card;

import android.content.Intent;
import android.text.TextUtils;

import com.weibo.app.movie.share.ShareMovieReivewActivity;

class ShareReviewRunnable implements Runnable {

	final BaseWeiboCardView card;

	ShareReviewRunnable(BaseWeiboCardView card) {
		this.card = card;
	}

	@Override
	public void run() {
		Intent intent = new Intent(card.context, ShareMovieReivewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("mid", card.item.mid);
		// card.item.user must be non-null here, since its id is read directly.
		intent.putExtra("uid", card.item.user.id);
		intent.putExtra("sharetype", "SHARE_REVIEW");
		intent.putExtra("movie_name", card.item.film_name);
		intent.putExtra("movie_id", card.item.film_id);
		intent.putExtra("isCreator", card.item.isCreatorWeibo);
		// Prompt text and URL are sent only when the item carries share_info.
		if (card.item.share_info != null) {
			intent.putExtra("prompttext", card.item.share_info.share_text);
			intent.putExtra("prompturl", card.item.share_info.share_url);
		}
		if (card.item.getFeedType() != 1
				&& card.item.share_info != null
				&& !TextUtils.isEmpty(card.item.share_info.share_text)) {
		}
		// fillShareExtras runs last, so any key it sets replaces the value put above.
		card.fillShareExtras(intent);
		card.context.startActivity(intent);

	}

}
