/*
 * Layout used for a review that has no text. It shows the film name, a star rating, the score and
 * a poster, and wires two click targets back through the owning WeiboReviewCard.
 */
package com.weibo.app.movie.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.view.MarginRatingBar;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.util.MovieUtils;

class ReviewRatingCard extends CalendarItem {
	final WeiboReviewCard card;

	ReviewRatingCard(WeiboReviewCard card) {
		this.card = card;
	}

	@Override
	public View bindView(View view) {
		View filmNameView = view.findViewById(R.id.card_movie_name);
		// Tags the name view with this card's view type.
		filmNameView.setTag(getViewType());
		CardUtils.setText(view, R.id.card_movie_name, this.card.feed.film_name);
		MarginRatingBar sgb = (MarginRatingBar) view.findViewById(R.id.ratingBar);
		// The score is parsed and halved for the stars; for example, "8.4" gives a rating of 4.2.
		sgb.setRating(MovieUtils.parseFloatSafe(this.card.feed.score) / 2.0F);
		sgb.setStarSpace(MovieUtils.dipToPx(5.0F));
		CardUtils.setText(view, R.id.ratingScore, this.card.feed.score + "分");
		NetworkImageView movieCover = (NetworkImageView) view.findViewById(R.id.poolmovie_cover);
		if (movieCover != null) {
			movieCover.setDefaultImageResId(R.drawable.pic_default);
			movieCover.setErrorImageResId(R.drawable.default_movie_image);
			movieCover.setImageUrl(this.card.feed.poster_url, ImageManager.getInstance().getImageLoader());
		}
		// bind click listener
		View clickable = view.findViewById(R.id.pool_movie_review_click);
		// The review area opens the rank page, while btn2 below opens the comment composer.
		this.card.bindClickListener(clickable);

		TextView txt = (TextView) view.findViewById(R.id.btn2);
		txt.setOnClickListener(new ReviewCommentClickListener(this));

		if(isSwipeEnabled()) {
			view.setTag("enable_swipe");
		}
		return view;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		return bindView(inflater.inflate(R.layout.pool_movie_review, null));
	}
}
