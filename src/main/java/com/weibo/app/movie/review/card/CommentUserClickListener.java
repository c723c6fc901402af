/*
 * Opens the profile of a comment's author from the comment card. A click does nothing when the
 * item has no user; otherwise the profile screen is chosen by whether the user has an artist id.
 */
package com.weibo.app.movie.review.card;

import android.view.View;

import com.weibo.app.movie.profile.ProfileCreatorActivity;
import com.weibo.app.movie.profile.ProfileUserActivity;

class CommentUserClickListener implements View.OnClickListener {

	final MovieReviewCommentCardView card;

	CommentUserClickListener(MovieReviewCommentCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		if (card.item.user == null) {
			return;
		}
		// A null or empty artist_id opens the plain user profile with the id as a string, the
		// large avatar and the name; any other value opens the creator profile with the whole user
		// object.
		if (card.item.user.artist_id == null
				|| card.item.user.artist_id.isEmpty()) {
			ProfileUserActivity.start(card.context, card.item.user.id + "",
					card.item.user.avatar_large, card.item.user.name);
		} else {
			ProfileCreatorActivity.start(card.context, card.item.user);
		}
	}

}
