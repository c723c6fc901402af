/*
 * Binds a MovieRankFeed of card type 2 to the advance-notice poster layout: title, release text,
 * want-to-see count and button, user score and poster. Tapping the content opens
 * MovieRankPageActivity with the item. Tapping the button goes through AdvanceNoticeClickListener
 * and ShareManager.runAfterLogin to toggleWantToSee, which sends a MovieActionWantRequest.
 * wantToSeeTarget carries the requested state from that call to AdvanceNoticeWantResponseListener.
 * onEvent2 applies want-to-see and rating changes that arrive as bundles for the same film.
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
import com.weibo.app.movie.util.DateFormatter;
import com.weibo.app.movie.util.MovieUtils;

public class BPicMovieRankAdvanceNoticeCardView extends BaseMovieRankCardView implements
		BundleEventListener{

	private TextView titleView;
	private TextView releaseDateView;
	private ImageView wantToSeeButton;

	private TextView wantToSeeCountView;
	private TextView userScoreView;
	
	private CustomNetworkImageView posterView2;
	private ImageView shadowView;
	/**
	 * Set by toggleWantToSee to the state sent to the server and read by the response listener; a
	 * second tap before the reply arrives overwrites it.
	 */
	boolean wantToSeeTarget;

	public BPicMovieRankAdvanceNoticeCardView(Context context, int type) {
		super(context);
		viewType = type;
	}

	public BPicMovieRankAdvanceNoticeCardView(Context context, AttributeSet attrs, int type) {
		super(context, attrs);
		viewType = type;
	}

	@Override
	protected View createContentView() {
		View view = View.inflate(getContext(), R.layout.item_poster_advance_notice, null);
		bindViews(view);
		return view;
	}

	/**
	 * The poster and its shadow are given the same LayoutParams object, with the height taken from
	 * AppConfig.posterHeight, so the shadow matches the poster.
	 */
	private void bindViews(View view) {
		userScoreView = (TextView) view.findViewById(R.id.sub_user_score);
		titleView = (TextView) view.findViewById(R.id.sub_title);
		wantToSeeCountView = (TextView) view.findViewById(R.id.sub_want_to_see_count);
		wantToSeeButton = (ImageView) view.findViewById(R.id.sub_btn);
		releaseDateView = (TextView) view.findViewById(R.id.sub_release_date);
		posterView2 = (CustomNetworkImageView) view.findViewById(R.id.sub_img_p);
		shadowView = (ImageView) view.findViewById(R.id.group_img_shadow);
		ViewGroup.LayoutParams layoutParams = posterView2.getLayoutParams();
		layoutParams.height = AppConfig.posterHeight;
		posterView2.setLayoutParams(layoutParams);
		shadowView.setLayoutParams(layoutParams);
	}

	@Override
	protected void onContentClick() {
		Intent intent = new Intent(context, MovieRankPageActivity.class);
		intent.putExtra("rank_bean", item);
		// This flag is needed when context is not an Activity, because starting an activity from
		// such a context without it throws.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void initView() {
		titleView.setText(item.name);
		StringBuilder releast = new StringBuilder();
		// release_date is preferred and shown as given; release_time is formatted only when
		// release_date is empty, and when both are empty the text is blank.
		if (!TextUtils.isEmpty(item.release_date)) {
			releast.append(item.release_date + "上映");
		} else if (!TextUtils.isEmpty(item.release_time)) {
			DateFormatter formatter = new DateFormatter();
			releast.append(formatter.formatDate(item.release_time) + "上映");
		}
		releaseDateView.setText(releast.toString());
		updateWantToSeeCount(item.wanttosee);
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift from
		// item to item.
		wantToSeeButton.setVisibility((item.can_wanttosee > 0) ? View.VISIBLE : View.INVISIBLE);
		userScoreView
				.setVisibility((Integer.valueOf(item.user_score) > 0) ? View.VISIBLE : View.INVISIBLE);
		userScoreView.setText("已评"+item.user_score + "分");
		if (item.is_wanttosee != 0) {
			setWantToSeeIcon(true);
		} else {
			setWantToSeeIcon(false);
		}
		
		// A fresh listener on each bind replaces the previous one, so a reused card toggles its
		// current item.
		wantToSeeButton.setOnClickListener(new AdvanceNoticeClickListener(this));
		
		// No-picture mode only hides the poster; the fields above are bound either way.
		if (CardListAdapter.noPicMode) {
			posterView2.setVisibility(View.GONE);
		} else {
			posterView2.setVisibility(View.VISIBLE);
			String url = item.poster_url;
			if (!TextUtils.isEmpty(url)) {
				posterView2.setDefaultImageResId(R.drawable.default_post);
				posterView2.setImageUrl(url, ImageManager.getInstance().getImageLoader());
			}
		}
	}

	/**
	 * The target is the opposite of is_wanttosee: 0 asks to want the film, and any other value
	 * asks to unwant it.
	 */
	final void toggleWantToSee() {
		wantToSeeTarget = false;
		if (item.is_wanttosee == 0) {
			wantToSeeTarget = true;
		}
		MovieActionWantRequest request = new MovieActionWantRequest(item.film_id, wantToSeeTarget, new AdvanceNoticeWantResponseListener(this),
				new AdvanceNoticeErrorListener(this));
		request.addToRequestQueue("BPicMovieRankAdvanceNoticeCardView");
	}

	final void updateWantToSeeCount(int count){
		wantToSeeCountView.setText(MovieUtils.formatCount(count) + "人想看");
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

	void setWantToSeeIcon(boolean wanted){
		if (wanted) {
			wantToSeeButton.setImageResource(R.drawable.icon_want_on);
		} else {
			wantToSeeButton.setImageResource(R.drawable.icon_want_off);
		}
	}

}
