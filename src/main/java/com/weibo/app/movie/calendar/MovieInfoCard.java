/*
 * Card for one calendar movie entry. It inflates the info layout, shows the movie name and up to
 * two action buttons, and toggles its divider.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MovieCalendarDateResponse.MovieInfo;

public class MovieInfoCard extends MovieCard {

	public MovieInfoCard(Context context, MovieInfo data, String date,
			boolean showDivider) {
		super(context, data, date, showDivider);
	}

	@Override
	public View createView(Context context) {
		// Keeps the context before the parent builds the view; the LayoutInflater overload does
		// not set it.
		this.context = context;
		return super.createView(context);
	}

	@Override
	public View bindView(View view) {
		TextView titleView = (TextView) view.findViewById(R.id.card_title);
		titleView.setText(this.movieInfo.name);
		// With two or more buttons, the first two fill btn1 and btn2 and the rest are ignored. A
		// single button goes to btn2, and btn1 is bound with null. With no buttons, neither is
		// touched.
		if (this.movieInfo.buttons != null && !this.movieInfo.buttons.isEmpty()) {
			if (this.movieInfo.buttons.size() > 1) {
				bindButton(view, R.id.btn1, this.movieInfo.buttons.get(0));
				bindButton(view, R.id.btn2, this.movieInfo.buttons.get(1));
			} else {
				bindButton(view, R.id.btn2, this.movieInfo.buttons.get(0));
				bindButton(view, R.id.btn1, null);
			}
		}
		CardUtils.setVisible(view, R.id.divider, this.showDivider);
		return view;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.movie_calendar_info, null);
		return bindView(view);
	}

	/**
	 * Kind and view type are both 1; WeiboReviewCard uses 3 for its kind.
	 */
	@Override
	public int getKind() {
		return 1;
	}

	@Override
	public int getViewType() {
		return 1;
	}
}
