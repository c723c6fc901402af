/*
 * Volley success callback for the like toggle. It reaches the card through its LikeClickListener
 * owner and takes the direction from the card's current liked flag. It then updates the icon,
 * count text and item fields, flips the flag and broadcasts the new state.
 */
package com.weibo.app.movie.review.card;

import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.weibo.app.movie.R;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.response.MovieActionLikeResult;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;

/**
 * Applies a successful like or unlike reply to the card that owns the click listener. A null
 * result only makes the count view clickable again.
 */
class LikeResponseListener
		implements
			Response.Listener<MovieActionLikeResult> {

	final LikeClickListener owner;

	LikeResponseListener(LikeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(MovieActionLikeResult response) {
		onLikeResult(response);
	}

	public void onLikeResult(MovieActionLikeResult result) {
		if (result != null) {
			Drawable drawable;
			// Not liked yet: the reply's count is bumped by one before display, e.g. 5 becomes 6,
			// and the bumped value is kept in both the reply and the item.
			if (!owner.owner.liked) {
				drawable = owner.owner.getResources().getDrawable(
						R.drawable.ic_wall_feed_liked);
				owner.owner.likeCountView.setText("" + MovieUtils.formatCount(++result.like_count));
				owner.owner.item.attitudes_count = result.like_count;
			} else {
				drawable = owner.owner.getResources().getDrawable(
						R.drawable.ic_wall_feed_like_normal);
				// Unliking: the count is one less, e.g. 5 gives 4. Below zero it is clamped to 0
				// for the text and the item, and zero shows empty text instead of a number.
				int count = result.like_count - 1;
				result.like_count = count;
				if (count < 0) {
					count = 0;
				}
				if (count == 0) {
					owner.owner.likeCountView.setText("");
				} else {
					owner.owner.likeCountView.setText("" + MovieUtils.formatCount(count));
				}
				owner.owner.item.attitudes_count = count;
			}
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			owner.owner.likeCountView.setCompoundDrawables(drawable, null, null, null);
			// The flag flips only after the branches above have read the old value; the item copy
			// and the posted event carry the new state.
			owner.owner.liked = !owner.owner.liked;
			owner.owner.item.liked = owner.owner.liked;
			owner.owner.likeCountView.setClickable(true);
			MovieEvents.postReviewAttitude(owner.owner.item.mid,
					owner.owner.liked, owner.owner.item.attitudes_count);
		} else {
			owner.owner.likeCountView.setClickable(true);
		}
	}

}
