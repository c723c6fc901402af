/*
 * Shows a creator's profile page as a stack of list headers above a weibo feed. onCreate takes
 * either an Actor or a UserInfor extra and fills the inherited owner id, avatar and name fields;
 * loadData then requests the creator profile by artist id. The result field must be set before
 * setupHeaders or bindContent run, because both read it without null checks. setupHeaders builds
 * the description header and the film section. bindContent adds the film-list, review and weibo
 * sections, then binds the description and shows the content.
 */
package com.weibo.app.movie.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.MineListSection;
import com.weibo.app.movie.calendar.MovieCalendarSection;
import com.weibo.app.movie.model.UserInfor;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.profile.adapter.ProfileWeiboAdapter;
import com.weibo.app.movie.profile.model.ProfileCreatorInfo;
import com.weibo.app.movie.profile.seelist.ProfileFilmSection;
import com.weibo.app.movie.profile.seelist.ProfileListType;
import com.weibo.app.movie.request.ProfileCreatorRequest;
import com.weibo.app.movie.response.MoviePageBaseResult.Actor;
import com.weibo.app.movie.response.ProfileCreatorResult;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.view.ExpandableTextHelper;

public class ProfileCreatorActivity extends ProfileBaseActivity {

	private MovieCalendarSection createdSection, followedSection;
	private TextView countText = null;
	private String artistId;

	View filmSectionView;
	View descHeader, weiboHeader;

	private ProfileFilmSection filmsSection;

	ProfileCreatorResult result;
	ExpandableTextHelper descView;
	private View placeholderView = null;
    private TextView placeholderText = null;

	ImageView expandButton = null;

	boolean expanded = true;

	public static void start(Context context, Actor actor) {
		Intent intent = new Intent(context, ProfileCreatorActivity.class);
		intent.putExtra("actor_bean", actor);
		context.startActivity(intent);
	}

	public static void start(Context context, UserInfor userInfor) {
		Intent intent = new Intent(context, ProfileCreatorActivity.class);
		intent.putExtra("userinfo_bean", userInfor);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Actor actor = (Actor) intent.getSerializableExtra("actor_bean");
		UserInfor userInfo = (UserInfor) intent
				.getSerializableExtra("userinfo_bean");
		// An Actor extra takes priority over a UserInfor extra; if neither is present, nothing is
		// assigned here.
		if (actor != null) {
			ownerId = actor.sinaid;
			extraId = actor.profile_image_url;
			displayName = actor.name;
			artistId = actor.artist_id;
		} else if (userInfo != null) {
			ownerId = userInfo.id + "";
			extraId = userInfo.avatar_large;
			displayName = userInfo.name;
			artistId = userInfo.artist_id;
		}

		// The header is only initialised when both the avatar URL and the name are non-empty.
		if (!TextUtils.isEmpty(extraId) && !TextUtils.isEmpty(displayName)) {
			initHeaderView(extraId, displayName);
		}
		
		
		// This first adapter is keyed by ownerId; bindContent replaces it with one keyed by
		// artistId when the profile has weibo posts.
		reviewAdapter = new ProfileWeiboAdapter(listView, context,
				300004, ownerId);

		listView.setAdapter(reviewAdapter);

		loadData();
	}

	/**
	 * Each section is created and added as a list header only once; later calls reuse it and only
	 * refresh its header text and count. A section is skipped when its list is absent or its count
	 * is zero or negative.
	 */
	private void addPagelistSections() {
		if (result.created_pagelist != null
				&& result.created_pagelist.count> 0) {
			if (createdSection == null) {
			    String title = loadAvatar("创建的影单") ;
				createdSection = new MineListSection(context, title,
						ownerId, false);

				createdSection
						.setTitleClickListener(new CreateMovieListClickListener(
								this, title));

				listView.addHeaderView(createdSection.getView());
			}

			createdSection.showHeader(result.created_pagelist.count + "个影单", true);
			createdSection.updateCount(result.created_pagelist.count);
		}
		
		if (result.follow_pagelist != null
				&& result.follow_pagelist.count> 0) {

			if (followedSection == null) {
			    String title = loadAvatar("关注的影单") ;
				followedSection = new MineListSection(context,
						title, ownerId, true);

				followedSection
						.setTitleClickListener(new FollowMovieListClickListener(
								this, title));

				listView.addHeaderView(followedSection.getView());
			}

			followedSection.showHeader(result.follow_pagelist.count + "个影单", true);
			followedSection.updateCount(result.follow_pagelist.count);
		}
	}

	/**
	 * Prefixes the title with 我 when isSelf() is true, otherwise with 她 for gender "f" and with 他
	 * for anything else, including null. For example, a female creator's "关注的影单" becomes "她关注的影单".
	 * Requires result to be set.
	 */
	private String loadAvatar(String title) {		
		String ret = isSelf() ? "我" : ((result.profile_info.gender != null && result.profile_info.gender.equals("f")) ? "她" : "他");
		return ret + title;
	}

	protected void setupHeaders() {
		// Pull-to-refresh starts off here and is only turned back on by bindContent when review or
		// weibo content exists.
		refreshListView.setPullToRefreshEnabled(false);

		// descView and expandButton are only created here, and always together, so
		// bindDescription's null check on descView also covers expandButton.
		if (result.profile_info.desc != null
				&& !result.profile_info.desc.isEmpty()) {
			LinearLayout header = (LinearLayout) inflater.inflate(
					R.layout.layout_00e3, null);
			descHeader = header;
			descView = new ExpandableTextHelper(
					(TextView) header.findViewById(R.id.profile_creator_des_text));
			expandButton = (ImageView) header
					.findViewById(R.id.expand);

			listView.addHeaderView(descHeader);
		}

		// The film section gets the film count and artist id from the result; its view is kept in
		// filmSectionView for later background changes.
		if (result.profile_film.count != 0) {

			filmsSection = new ProfileFilmSection(context);
			filmSectionView = filmsSection.show(result.profile_film.count, result.profile_info.artist_id, ProfileListType.FILMS, "代表作品", false,
					false);

			filmsSection.setCallbacks(new ProfileCreatorTabCallback(this));

		}

	}

	public void bindContent() {
		// Headers appear in the order of their addHeaderView calls: film lists first, then the
		// review block, then the weibo block.
		addPagelistSections();

		View view;
		if (result.profile_review != null
				&& result.profile_review.list.size() > 0) {

			view = (LinearLayout) inflater.inflate(
					R.layout.layout_00e5, null);

			countText = (TextView) view
					.findViewById(R.id.tv_review_count);

			((TextView) view.findViewById(R.id.tv_review_category_name))
					.setText(("f".equals(result.profile_info.gender) ? "她" : "他") + "的影评");
			// The count shown is the size of the loaded review list.
			countText.setText(result.profile_review.list.size()
					+ "条影评");

			view.findViewById(R.id.iv_arrow_right).setVisibility(View.VISIBLE);

			view.setOnClickListener(new ReviewListClickListener(this));
			listView.addHeaderView(view);
		
			refreshListView.setPullToRefreshEnabled(true);
			// Only the first review is rendered, as a card header, and it carries the list size in
			// mFeedCount.
			WeiboReviewFeed feed = result.profile_review.list.get(0);
			feed.mFeedCount = result.profile_review.list.size();

			feed.isCreatorWeibo = false;
			BaseWeiboCardView weiboCardView = 	BaseWeiboCardView
				.createCard(context, feed, 300002);		
			weiboCardView.bind(feed, 0, 300002);
			listView.addHeaderView(weiboCardView);
			
			
			view = inflater.inflate(
					R.layout.layout_0048, null);
			listView.addHeaderView(view);
		}
		
		if (result.profile_weibo != null && result.profile_weibo.count != 0) {

			view = (LinearLayout) inflater.inflate(
					R.layout.layout_00e5, null);
			weiboHeader = view;
			countText = (TextView) view
					.findViewById(R.id.tv_review_count);

			// The weibo header starts hidden and is added to the list only after the new adapter
			// has begun fetching.
			view.setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.tv_review_category_name))
			.setText(("f".equals(result.profile_info.gender) ? "她" : "他") + "的微博");

			view.setOnClickListener(new NoOpClickListener(this));
			refreshListView.setPullToRefreshEnabled(true);
			countText.setText(result.profile_weibo.count+ "条微博");
			
			
			// Replaces the ownerId adapter set in onCreate with one keyed by artistId, and
			// requests its first page with ReviewFeedCallback.
			reviewAdapter = new ProfileWeiboAdapter(listView, context,
					300004, artistId);
			listView.setAdapter(reviewAdapter);

			reviewAdapter.getNewDataFromServer(new ReviewFeedCallback(this));
			listView.addHeaderView(weiboHeader);
			
			
		}

		// When films are the only content, the film section drops its header and gets a white
		// background over the page's default background. For example, a film count of 5 with no
		// weibo, reviews or film lists takes this path.
		if (result.profile_film.count != 0 && ((result.profile_weibo == null || result.profile_weibo.count == 0)) 
				&& ((result.profile_review == null || result.profile_review.list.size() <= 0)) 
				&& ((result.created_pagelist == null || (result.created_pagelist.count <= 0)))
				&& ((result.follow_pagelist == null || (result.follow_pagelist.count <= 0)))) {
			if(filmsSection != null && filmSectionView != null){
			    filmsSection.hideSectionHeader();
				filmSectionView
						.setBackgroundResource(R.color.white);
				refreshListView.setBackgroundResource(R.color.movie_page_default_bg);
			}
		}
		
		// bindDescription does nothing when setupHeaders created no description header.
		bindDescription(result.profile_info);

		presenter.showContent();
	}

	@Override
	protected void loadData() {
		// The request is keyed by artistId, not ownerId; responses and failures go to the two
		// listeners, which both receive this activity.
		ProfileCreatorRequest request = new ProfileCreatorRequest(artistId,
				new ProfileCreatorResponseListener(this),
				new ProfileCreatorErrorListener(this));

		request.addToRequestQueue("ProfileCreatorActivity");
	}

	private void bindDescription(ProfileCreatorInfo profileInfo) {

		if (descView != null) {
			// Text is capped at three lines at first. The line-count, text-change and click
			// listeners all receive this activity, and both the text and the expand button get
			// their own toggle listener.
			descView.setMaxLines(3);
			descView.setText(profileInfo.desc);
			descView.setOnLineCountListener(new ProfileCreatorScrollListener(this));
			descView.getTextView().addTextChangedListener(new CommentTextWatcher(this));

			descView.getTextView().setOnClickListener(
			        new ExpandToggleClickListener(this));
			expandButton
					.setOnClickListener(new ExpandToggleAltClickListener(
							this));

		}
	}

	

}
