/*
 * Drives the user's own page. It fills the avatar, name and count views from a static cached
 * MineShowResult or from stored login preferences, and routes taps on each area to the matching
 * screen. refreshUserInfo is the central entry: it runs at view creation, after a
 * LoginSuccessEvent, and after an activity result whose low bit is set. Bus and movie-event
 * listeners are registered in onViewCreated and removed in onDestroyView, and onEvent2 folds
 * bursts of events into one delayed refresh.
 */
package com.weibo.app.movie.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;
import com.weibo.app.movie.profile.MovieSeeListMineActivity;
import com.weibo.app.movie.profile.ProfileCardListActivity;
import com.weibo.app.movie.profile.ProfileTabType;
import com.weibo.app.movie.profile.ProfileUserActivity;
import com.weibo.app.movie.profile.seelist.ProfileListType;
import com.weibo.app.movie.response.MineShowResult;
import com.weibo.app.movie.settings.SettingsActivity;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import de.greenrobot.event.EventBus;

import roboguice.inject.InjectView;

//this is the fragment MY page that handles the ui of MY page
public class MineListFragment extends CardFragment implements View.OnClickListener,
		BundleEventListener {

	static String titleText = "卡券包";
	static String cardPackageUrl = "http://cards.example/h5/coupon/cardpackage/cardindex";

	// for avatar
	@InjectView(R.id.mine_avatar)
	private RoundedNetworkImageView avatarView;
	// for nickname
	@InjectView(R.id.mine_nickname)
	private TextView nameView;
	// for going to setting page
	@InjectView(R.id.mine_settings)
	private ImageView settingsButton;

	// for profile
	@InjectView(R.id.mine_header_area)
	private View profileArea;

	// want to see film list
	@InjectView(R.id.mine_want_to_see_film_count)
	private TextView wantToSeeCountView;
	@InjectView(R.id.mine_want_to_see_area)
	private View wantToSeeView;

	// have seen film list
	@InjectView(R.id.mine_have_seen_film_count)
	private TextView haveSeenCountView;
	@InjectView(R.id.mine_have_seen_area)
	private View haveSeenView;

	// movie reviews
	@InjectView(R.id.mine_review_count)
	private TextView reviewCountView;
	@InjectView(R.id.mine_review_area)
	private View reviewView;

	// this is a coupon system
	@InjectView(R.id.mine_coupon_count)
	private TextView couponCountView;
	@InjectView(R.id.mine_coupon_area)
	private View cardPackageView;
	@InjectView(R.id.mine_created_list_count)
	private TextView createdListCountView;
	// customized movie list that I created
	@InjectView(R.id.mine_created_list_area)
	private View createdListView;

	// customized movie list that I followed
	@InjectView(R.id.mine_followed_list_count)
	private TextView followListCountView;
	@InjectView(R.id.mine_followed_list_area)
	private View followListView;

	/**
	 * Null until onViewCreated; it binds to the looper of the thread that creates it.
	 */
	private Handler handler;

	/**
	 * Static, so the last profile data outlives this fragment instance and is shared by every
	 * instance. refreshUserInfo clears it on logout and showUserData renders it.
	 */
	static MineShowResult cachedShowResult = null;

	/**
	 * Non-null while a delayed refresh is pending. onEvent2 schedules a new one only when it
	 * is null.
	 */
	CancellableRefreshRunnable refreshTask;

	@Override
	public void onViewCreated(View arg0, Bundle arg1) {
		super.onViewCreated(arg0, arg1);
		// The default image covers the null URL set when logged out; the error image covers failed
		// loads.
		avatarView.setDefaultImageResId(R.drawable.default_high_avatar);
		avatarView.setErrorImageResId(R.drawable.icon_movie_rounded_error);
		// Every tappable area shares this fragment as its listener, and onClick dispatches on the
		// view id.
		profileArea.setOnClickListener(this);
		wantToSeeView.setOnClickListener(this);
		haveSeenView.setOnClickListener(this);
		reviewView.setOnClickListener(this);
		cardPackageView.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		createdListView.setOnClickListener(this);
		followListView.setOnClickListener(this);
		// Created before the event registrations below, because onEvent2 posts to it.
		handler = new Handler();
		// Populates the views right away from cache or placeholders; with a token it also starts a
		// network request.
		refreshUserInfo();

		// Once registered, EventBus delivers LoginSuccessEvent to onEvent; onDestroyView
		// unregisters.
		EventBus.getDefault().register(this);

		// Registers this fragment as a BundleEventListener for want-to-see and list-follow events,
		// which arrive at onEvent2.
		MovieEvents.registerFilmWantToSee(this);
		MovieEvents.registerFilmListFollow(this);

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mine_list, null);
	}

	@Override
	public void onDestroyView() {
		// Cancels any pending delayed refresh so it does not act after the views are gone. It then
		// drops in-flight requests tagged MineFragmentList.
		if (refreshTask != null) {
			refreshTask.cancel();
		}
		RequestManager.getInstance().cancelRequests("MineFragmentList");

		MovieEvents.unregisterFilmWantToSee(this);
		MovieEvents.unregisterFilmListFollow(this);

		// Unregistering before super removes the bus's reference to this fragment while its views
		// are torn down.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onEvent2(String event, Bundle bundle) {
		// Events that arrive while a refresh is pending are absorbed: three events within one
		// second yield a single refresh about 1000 ms after the first.
		if (refreshTask == null) {
			refreshTask = new CancellableRefreshRunnable(this);
			handler.postDelayed(refreshTask, 1000);
		}

	}

	/**
	 * EventBus handler matched by method name and parameter type; it reloads the views for the
	 * newly logged-in user.
	 */
	public void onEvent(LoginSuccessEvent event) {
		MovieLog.info("MineFragmentList", "LoginSuccessEvent");
		refreshUserInfo();
	}

	/*
	 * Reset the user info views, requesting fresh data from the network when logged in
	 */
	public void refreshUserInfo() {

		// Logged out: every view is reset to placeholder values and the shared cache is cleared,
		// so no earlier user's data lingers.
		if (!AppConfig.hasAccessToken()) {
			// if not logged in, show login text without avatar image
			avatarView.setImageUrl(null, mImageCacheManager.getImageLoader());
			nameView.setText(getResources().getString(R.string.mine_name_for_unlog));
			haveSeenCountView.setText("0");
			wantToSeeCountView.setText("0");
			reviewCountView.setText("共0条");
			couponCountView.setText("共0张");
			// Empty text here, not "0", matches how showUserData renders a zero list count.
			createdListCountView.setText("");
			followListCountView.setText("");
			cachedShowResult = null;
			updateClickableState();

		} else {
			// Logged in: the stored avatar and name show first, showUserData then overwrites them
			// from the cache if present, and finally a fresh request goes out.
			avatarView.setImageUrl(SettingsPrefs.getUserImageUrl(),
					mImageCacheManager.getImageLoader());
			nameView.setText(SettingsPrefs.getUserName());
			showUserData();
			AppConfig.requestUserInfo(new MineShowListener(this));
		}
	}

	/*
	 * Handle click event for different views
	 */
	@Override
	public void onClick(View v) {
		// The coupon area goes through a login gate, while most other areas check the token inside
		// their own handlers.
		switch (v.getId()) {
		case R.id.mine_coupon_area:
			openCardPackageAfterLogin();
			break;
		case R.id.mine_want_to_see_area:
			openWantToSeeList();
			break;
		case R.id.mine_have_seen_area:
			openHaveSeenList();
			break;
		case R.id.mine_review_area:
			openReviewCards();
			break;
		case R.id.mine_settings:
			openSettings();
			break;
		case R.id.mine_header_area:
			openProfile();
			break;
		case R.id.mine_created_list_area:
			openCreatedMovieLists();
			break;
		case R.id.mine_followed_list_area:
			openFollowedMovieLists();

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is ignored. Only the lowest bit of resultCode counts, so RESULT_OK (-1) and
		// 1 trigger a reload, while RESULT_CANCELED (0) and 2 do not.
		if ((resultCode & 0x01) == 0x01) {
			// Pending user-info requests are cancelled first, so an older response is not
			// delivered alongside the new one.
			RequestManager.getInstance().cancelRequests("MineFragmentList");
			refreshUserInfo();
		}
	}

	private void openSettings() {
		Intent intent = new Intent(getActivity(), SettingsActivity.class);
		// Started through the parent fragment with request code 1, so the result goes to the
		// parent fragment's onActivityResult.
		getParentFragment().startActivityForResult(intent, 1);
	}

	/**
	 * 这个方法主要进行缓存判定后，调用ProfileUserActivity
	 */
	private void openProfile() {
		if (AppConfig.hasAccessToken()) {
			// With a cached result the profile screen receives its avatar URL and name; otherwise
			// it gets empty strings.
			if (cachedShowResult != null) {
				// 这个是个缓存
                ProfileUserActivity.start(hostActivity, AppConfig.uid,
                        cachedShowResult.user_info.profile_image_url,
                        cachedShowResult.user_info.name);
			} else {
				ProfileUserActivity.start(hostActivity, AppConfig.uid, "", "");
			}
		} else {
			// Not logged in: the profile screen is not opened here; runAfterLogin receives a
			// RefreshRunnable bound to this fragment.
			ShareManager.runAfterLogin(getActivity(), new RefreshRunnable(this));
		}
	}

	private void openWantToSeeList() {
		if (AppConfig.hasAccessToken()) {
			// 这里点击想看，可以直接跳转到某用户的想看列表
			Intent intent = new Intent(hostActivity,
					MovieSeeListMineActivity.class);
			// The extras carry the user id and the list type as the enum constant's name, such as
			// "WANTTOSEE".
			intent.putExtra("id", AppConfig.uid);
			intent.putExtra("type", ProfileListType.WANTTOSEE.name());
			hostActivity.startActivity(intent);
			// Each navigation here pairs the start call with the same push-left transition.
			hostActivity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}

	private void openHaveSeenList() {
		if (AppConfig.hasAccessToken()) {
			MovieSeeListMineActivity.start(hostActivity, AppConfig.uid,
                    ProfileListType.HAVESEEN);
			hostActivity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}

	private void openReviewCards() {
		if (AppConfig.hasAccessToken()) {
			// 点击影评时，直接：进入电影影评界面，同时定位到我的影评
			ProfileCardListActivity.start(hostActivity, AppConfig.uid,
					ProfileTabType.REVIEW, null);
			hostActivity.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}

	// 点击我的卡券，到这里了
	private void openCardPackageAfterLogin() {
		// Passes the application context, whereas openProfile passes the activity.
		ShareManager.runAfterLogin(appContext, new CardPackageRunnable(this));
	}

	private void openFollowedMovieLists() {
		// No token check: both movie-list entries open even when logged out, told apart only by
		// the first string argument.
		MovieListRecommendAllActivity.start(hostActivity,
				"follow_movielist", "我关注的影单", null);
		hostActivity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	private void openCreatedMovieLists() {
		MovieListRecommendAllActivity.start(hostActivity,
				"create_movielist", "我创建的影单", null);
		hostActivity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

	final void showUserData() {
		// Does nothing without a cached result, leaving whatever refreshUserInfo set.
		if (cachedShowResult != null) {
			// using local image loader
			avatarView.setImageUrl(cachedShowResult.user_info.profile_image_url,
					mImageCacheManager.getImageLoader());
			avatarView.refreshDrawableState();
			nameView.setText(cachedShowResult.user_info.name);
			wantToSeeCountView.setText(cachedShowResult.wantosee_count + "");
			haveSeenCountView.setText(cachedShowResult.haveseen_count + "");
			reviewCountView.setText("共" + cachedShowResult.review_count + "条");
			couponCountView.setText("共" + cachedShowResult.coupon_count + "张");
			// Zero list counts show as empty text, so 0 becomes "" and 5 becomes "5"; the other
			// counts always show their number.
			createdListCountView
					.setText(cachedShowResult.created_pagelist_count == 0 ? ""
							: cachedShowResult.created_pagelist_count + "");
			followListCountView
					.setText(cachedShowResult.follow_pagelist_count == 0 ? ""
							: cachedShowResult.follow_pagelist_count + "");
			updateClickableState();
		}

	}

	/**
	 * 当页面浏览更新时，设置可点击性
	 */
	private void updateClickableState() {
		// The texts are read back from the views, so clickability follows whatever was last
		// rendered, placeholders included.
		String wat = (String) wantToSeeCountView.getText();
		String hs = (String) haveSeenCountView.getText();
		String review = (String) reviewCountView.getText();
		String coupon = (String) couponCountView.getText();
		String created = (String) createdListCountView.getText();
		String followed = (String) followListCountView.getText();

		// An area is clickable only when its shown text passes MovieUtils.isValidNumber.
		wantToSeeView.setClickable(MovieUtils.isValidNumber(wat));
		haveSeenView.setClickable(MovieUtils.isValidNumber(hs));
		reviewView.setClickable(MovieUtils.isValidNumber(review));
		createdListView.setClickable(MovieUtils.isValidNumber(created));
		followListView.setClickable(MovieUtils.isValidNumber(followed));
	}

}
