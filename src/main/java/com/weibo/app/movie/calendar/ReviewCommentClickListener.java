/*
 * Opens the comment composer for the rating card's film, passing the film id and its encoded name
 * in a URI. Any failure is logged and swallowed.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.weibo.app.movie.sendcomment.SendCommentActivity;

class ReviewCommentClickListener implements View.OnClickListener {
	final ReviewRatingCard ratingCard;
	ReviewCommentClickListener(ReviewRatingCard ratingCard) {
		this.ratingCard = ratingCard;
	}

	@Override
	public void onClick(View v) {
		try{
			Intent intent = new Intent(this.ratingCard.card.context, SendCommentActivity.class);
			// Only the film name is URI-encoded; the film id goes into the query as it is.
			intent.setData(Uri.parse("MovieApp://publisher_review?film_id="+this.ratingCard.card.feed.film_id+"&name="+Uri.encode(this.ratingCard.card.feed.film_name)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.ratingCard.card.context.startActivity(intent);
		}catch (Exception e){
			// Log.d rejects a null message
			Log.d("ReviewCard", String.valueOf(e.getMessage()));
		}
	}
}
