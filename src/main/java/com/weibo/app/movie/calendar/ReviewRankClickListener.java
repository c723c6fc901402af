/*
 * Opens the rank page for the review card's film, passing a MovieRankFeed built from the film's id
 * and name. If the card has no context, it only logs.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;

class ReviewRankClickListener implements View.OnClickListener {
	final WeiboReviewCard card;
	ReviewRankClickListener(WeiboReviewCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		if(this.card.context != null){
			Intent  intent = new Intent(this.card.context, MovieRankPageActivity.class);
			// Only the film id and name are filled in on the bean.
			MovieRankFeed bean = new MovieRankFeed();
			bean.film_id = this.card.feed.film_id;
			bean.name = this.card.feed.film_name;
			intent.putExtra("rank_bean",bean);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.card.context.startActivity(intent);
		}else{
			Log.d("ReviewCard", "context uninitialized");
		}
	}
}
