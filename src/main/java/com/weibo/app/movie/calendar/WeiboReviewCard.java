/*
 * Calendar item for one review feed. A feed with empty text uses a ReviewRatingCard layout, and
 * any other feed uses a BaseWeiboCard built for it. The constructor makes this choice once, and it
 * decides createView, bindView and the view type.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import org.apache.http.util.TextUtils;

public class WeiboReviewCard extends CalendarItem {
	final WeiboReviewFeed feed;
	Context context;
	private ReviewRatingCard ratingCard;
	
	public WeiboReviewCard(Context context, WeiboReviewFeed feed) {
		this.context = context;
		this.feed = feed;
		if (TextUtils.isEmpty(this.feed.text)) {
			ratingCard = new ReviewRatingCard(this);
		}
	}

	@Override
	public View bindView(View view) {
		if(ratingCard != null) {
			view = ratingCard.bindView(view);
		} else {
			// The view here must be a BaseWeiboCard like the one createView builds; a rating
			// layout would fail this cast.
			BaseWeiboCard card = (BaseWeiboCard) view;
			card.bind(feed, 0, 400001);
		}
		return view;
	}

	protected void bindClickListener(View view) {
		view.setOnClickListener(new ReviewRankClickListener(this));
	}
	
	@Override
	public View createView(LayoutInflater inflater) {
		if(ratingCard != null) {
			return ratingCard.createView(inflater);
		} else {
			return bindView(BaseWeiboCard.createCard(this.context, this.feed, 400001));
		}
	}
	
	@Override
	public int getKind() {
		return 3;
	}

	@Override
	public int getViewType() {
		// Rating layouts use type 3, while weibo cards shift their card type by 4; for example,
		// card type 2 becomes view type 6.
		if(ratingCard != null) {
			return 3;
		} else {
			return feed.getCardType() + 4;
		}
	}
}
