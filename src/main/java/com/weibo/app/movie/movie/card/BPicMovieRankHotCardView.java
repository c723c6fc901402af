/*
 * Binds a MovieRankFeed of card type 1 to the hot poster layout: title, score, review count,
 * release date, user score, want-to-see button and poster. Tapping the content opens
 * MovieRankPageActivity with the item. Tapping the button runs HotClickListener, then
 * ShareManager.runAfterLogin and HotWantToSeeTask, which reach toggleWantToSee. That sends a
 * MovieActionWantRequest whose reply HotWantResponseListener applies using wantToSeeTarget.
 * onEvent2 applies outside changes for the same film.
 */
package com.weibo.app.movie.movie.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieUtils;

public class BPicMovieRankHotCardView extends BaseMovieRankCardView implements BundleEventListener {

	private TextView titleView;
	private TextView scoreView;
	private TextView scoreCountView;
	private TextView releaseDateView;
	private ImageView wantToSeeButton;
	private TextView userScoreView;
	private CustomNetworkImageView posterView3;
	private ImageView shadowView;
	/**
	 * Written by toggleWantToSee with the state requested from the server and read by
	 * HotWantResponseListener when the reply arrives; a second tap before that overwrites it.
	 */
	boolean wantToSeeTarget;

	public BPicMovieRankHotCardView(Context context, int type) {
		super(context);
		viewType = type;
	}

	public BPicMovieRankHotCardView(Context context, AttributeSet attrs, int type) {
		super(context, attrs);
		viewType = type;
	}

	@Override
	protected View createContentView() {
		View view = View.inflate(getContext(), R.layout.item_poster_hot, null);
		bindViews(view);
		return view;
	}

	/**
	 * The poster and its shadow share one LayoutParams object whose height comes from
	 * AppConfig.posterHeight.
	 */
	private void bindViews(View view) {
		userScoreView = (TextView) view.findViewById(R.id.sub_user_score);
		titleView = (TextView) view.findViewById(R.id.sub_title);
		scoreView = (TextView) view.findViewById(R.id.sub_score);
		scoreCountView = (TextView) view.findViewById(R.id.sub_score_count);
		releaseDateView = (TextView) view.findViewById(R.id.sub_release_date);
		posterView3 = (CustomNetworkImageView) view.findViewById(R.id.sub_img_p);
		shadowView = (ImageView) view.findViewById(R.id.group_img_shadow);
		ViewGroup.LayoutParams layoutParams = posterView3.getLayoutParams();
		wantToSeeButton = (ImageView) view.findViewById(R.id.sub_btn);
		layoutParams.height = AppConfig.posterHeight;
		posterView3.setLayoutParams(layoutParams);
		shadowView.setLayoutParams(layoutParams);
	}

	@Override
	protected void onContentClick() {
		// This flag is needed when context is not an Activity; starting an activity from such a
		// context without it throws.
		Intent intent = new Intent(context, MovieRankPageActivity.class);
		intent.putExtra("rank_bean", item);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void initView() {
		titleView.setText(item.name);
		scoreView.setText(item.score);
		if (CardListAdapter.noPicMode) {
			posterView3.setVisibility(View.GONE);
		} else {
			posterView3.setVisibility(View.VISIBLE);
			// A count of zero or less shows the no-reviews text instead of a formatted count.
			if (item.score_count > 0) {
				scoreCountView.setText(MovieUtils.formatCount(item.score_count) + "人点评");
			} else {
				scoreCountView.setText("暂无点评");
			}
			// user_score is parsed with Integer.valueOf; a value of zero or less hides the label
			// with INVISIBLE, keeping its space, but the text is still set.
			userScoreView
					.setVisibility((Integer.valueOf(item.user_score) > 0) ? View.VISIBLE : View.INVISIBLE);
			userScoreView.setText("已评" + item.user_score + "分");
			releaseDateView.setText(item.getReleaseDate());
			wantToSeeButton.setVisibility((item.can_wanttosee > 0) ? View.VISIBLE : View.INVISIBLE);
			if (item.is_wanttosee != 0) {
				setWantToSeeIcon(true);
			} else {
				setWantToSeeIcon(false);
			}
			// A new listener on each bind replaces the old one, so a reused card acts on whichever
			// item it now holds.
			wantToSeeButton.setOnClickListener(new HotClickListener(this));
			String url = item.poster_url;
			if (!TextUtils.isEmpty(url)) {
				posterView3.setDefaultImageResId(R.drawable.default_post);
				posterView3.setImageUrl(url, ImageManager.getInstance().getImageLoader());
			}
		}
	}

	/**
	 * The target flips is_wanttosee: 0 asks to want the film, and any nonzero value asks to unwant
	 * it. The request is tagged with the class name.
	 */
	final void toggleWantToSee() {
		wantToSeeTarget = false;
		if (item.is_wanttosee == 0) {
			wantToSeeTarget = true;
		}
		MovieActionWantRequest request = new MovieActionWantRequest(item.film_id, wantToSeeTarget, new HotWantResponseListener(this),
				new HotErrorListener(this));
		request.addToRequestQueue("BPicMovieRankHotCardView");
	}

	void setWantToSeeIcon(boolean wanted) {
		if (wanted) {
			wantToSeeButton.setImageResource(R.drawable.icon_want_on);
		} else {
			wantToSeeButton.setImageResource(R.drawable.icon_want_off);
		}
	}

	@Override
	public void onEvent2(String eventKey, Bundle data) {
		String filmId = data.getString("film_id");
		if (item.film_id.equals(filmId)) {
			item.is_wanttosee = data.getInt("is_wanttosee");
			setWantToSeeIcon(item.is_wanttosee != 0);
			if (data.getBoolean("disable_wanttosee")) {
				item.can_wanttosee = 0;
				wantToSeeButton.setVisibility(View.GONE);
				userScoreView.setVisibility(View.VISIBLE);
				userScoreView.setText("已评" + data.getInt("score") + "分");
			}
		}
	}

}
