/*
 * Shows the mine page in calendar form: a user header, a month calendar driven by
 * CalendarController2, and a swipe-to-delete list of calendar items for the selected day.
 * onViewCreated does one-time setup guarded by handler. refreshContent then either clears
 * everything for a logged-out user, or shows the saved user values, requests user info and loads a
 * date range around selectedDay. Network requests are tagged MineFragmentCalendar so onDestroyView
 * and onActivityResult can cancel them together. Events from EventBus and MovieEvents arrive
 * through onEvent and onEvent2, which queue one delayed refresh when visible or set needsReload
 * for onHiddenChanged to act on. cachedMineShow is static, so the last user info is shared by
 * every instance and outlives the view.
 */
package com.weibo.app.movie.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.timessquare.CalendarAdapter.CalendarDay;
import com.squareup.timessquare.CalendarControllerConfig;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.event.LoginSuccessEvent;
import com.weibo.app.movie.calendar.CalendarController2;
import com.weibo.app.movie.calendar.CalendarItem;
import com.weibo.app.movie.calendar.CalendarListener;
import com.weibo.app.movie.calendar.CalendarMovieListAdapter;
import com.weibo.app.movie.calendar.CalendarShareData;
import com.weibo.app.movie.calendar.MineShowHeader;
import com.weibo.app.movie.calendar.MovieCalendarModel;
import com.weibo.app.movie.calendar.swipemenulistview.SwipeMenuListView;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.profile.ProfileUserActivity;
import com.weibo.app.movie.request.MovieCalendarDateRequest;
import com.weibo.app.movie.request.MovieCalendarRequest;
import com.weibo.app.movie.response.MineShowResult;
import com.weibo.app.movie.settings.SettingsActivity;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.SharePopupWindow;
import com.weibo.app.movie.sso.WeiboLoginLauncher;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import roboguice.inject.InjectView;

/**
 * 日历式的我的页面，显示用户信息和日历
 */
public class CalendarFragment extends CardFragment implements View.OnClickListener,
		BundleEventListener {

	static String pageTitle = "卡券包";
	static String cardPackageUrl = "http://coupons.example/h5/coupon/cardpackage/cardindex";

	@InjectView(R.id.cal_root_layout)
	LinearLayout rootLayout;

	@InjectView(R.id.profile_area)
	private View profileArea;
	@InjectView(R.id.mine_avatar)
	private RoundedNetworkImageView avatarView;
	@InjectView(R.id.mine_name)
	private TextView nameView;

	@InjectView(R.id.mine_setting_btn)
	private ImageView settingsButton;

	@InjectView(R.id.mine_today_btn)
	TextView todayButton;

	@InjectView(R.id.mine_cal_content)
	SwipeMenuListView listView;

	// 当前选中日期.
	CalendarDay selectedDay;

	// 当前日期
	CalendarDay today;

	CalendarController2 calendarController;
	CalendarMovieListAdapter calendarAdapter;

	/**
	 * Non-null while a delayed refresh is queued; onEvent2 queues at most one at a time.
	 */
	DelayedRefreshTask pendingRefresh;

	/**
	 * Created lazily in setupCalendar and kept when the view is rebuilt; refreshContent clears its
	 * remind infos on logout.
	 */
	MovieCalendarModel calendarCache;

	private RelativeLayout headerView;
	Handler handler;

	CalendarShareData calendarSession;

	private MineShowHeader swipeHelper;

	private CalendarListener calendarListener;

	/**
	 * Inflated once and handed back by every onCreateView, so injected views and the
	 * handler-guarded setup carry over when the view is recreated.
	 */
	private View cachedView;

	/**
	 * Static, so every instance shares it; null means no user info has arrived yet or the user is
	 * logged out.
	 */
	static MineShowResult cachedMineShow = null;

	/**
	 * Set by onEvent2 while the fragment is not visible, read by onHiddenChanged, and cleared by a
	 * refreshContent that completes without an exception.
	 */
	private boolean needsReload = false;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Log.d("MineFragmentCalendar", "onViewCreated savedInstanceState="
				+ (savedInstanceState == null ? 0 : 1));
		super.onViewCreated(view, savedInstanceState);

		// handler is created only in the else branch, so a non-null handler means the reused
		// cached view is already set up and only its content needs refreshing.
		if (handler != null) {
			refreshContent();
		} else {
			handler = new Handler();

			// 设置列表的滑动删除按钮
			setupMenu();

			// 设置头像图片
			avatarView.setDefaultImageResId(R.drawable.default_avatar);
			profileArea.setOnClickListener(this);
			settingsButton.setOnClickListener(this);
			// setupCalendar calls getView(), which needs the view that onCreateView returned.
			setupCalendar();

			listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
			listView.setDividerHeight(0);
			// An empty header is added before setAdapter; on older Android versions ListView
			// requires header views to be added before the adapter is set.
			headerView = new RelativeLayout(appContext);
			listView.addHeaderView(headerView);

			calendarAdapter = new CalendarMovieListAdapter(hostActivity);
			listView.setAdapter(calendarAdapter);

			swipeHelper = new MineShowHeader(this, hostActivity, listView);
			calendarSession = new CalendarShareData();

			refreshContent();
		}
	}

	@Override
	public void onDestroyView() {
		// Cancels pending requests queued under this fragment's tag, together with any queued
		// delayed refresh.
		RequestManager.getInstance().cancelRequests("MineFragmentCalendar");
		if (pendingRefresh != null) {
			pendingRefresh.cancel();
		}
		super.onDestroyView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration happens before super.onCreate, and onDestroy unregisters in reverse order,
		// so events can arrive while no view exists; onEvent2 copes with that through isVisible.
		EventBus.getDefault().register(this);
		MovieEvents.registerFilmWantToSee(this);
		MovieEvents.registerFilmListFollow(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		MovieEvents.unregisterFilmListFollow(this);
		MovieEvents.unregisterFilmWantToSee(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEvent(LoginSuccessEvent event) {
		// A null tag makes the tag test in onEvent2 true at once, so the null bundle is never
		// read.
		onEvent2(null, null);
	}

	private void setupMenu() {

		DeleteMenuCreator creator = new DeleteMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new SwipeMenuItemListener(this));

		listView.setOnItemClickListener(new MovieItemClickListener(this));

	}

	/**
	 * 某一条目状态发生改变，需要进行更新
	 */
	protected void onCalendarItemChanged(CalendarItem item) {
		// Entries sharing the item's date are removed first, so updateHeaderState judges the new
		// last item.
		calendarAdapter.removeWithSameDate(item);

		updateHeaderState();

		item.requestWant(new CalendarScrollListener(this));

		// 移除了想看条目时，header中的想看数同步减少
		if (swipeHelper.removeWantToSeeItem(item.getFilmId())) {
			if (cachedMineShow != null) {
				if (cachedMineShow.wantosee_count > 0) {
					cachedMineShow.wantosee_count -= 1;
				}
				refreshUserHeader();
			}
		}
	}

	void loadMonthOf(CalendarDay day) {
		// Start and end are the same day and range is false, so a single-day request is made.
		requestCalendar(day.toCalendar(), day.toCalendar(), null, false);
	}

	void loadRange(CalendarDay day, Runnable callback) {

		// Anchors on the 1st of the day's month, then asks from 49 days (seven weeks) before it to
		// 84 days (twelve weeks) after it, whatever day of the month was passed.
		CalendarDay first = new CalendarDay(day.year, day.month, 1);
		Calendar startCal = first.toCalendar();
		startCal.add(Calendar.DAY_OF_MONTH, -7 * 7);

		Calendar endCal = first.toCalendar();
		endCal.add(Calendar.DAY_OF_MONTH, 7 * 12);
		requestCalendar(startCal, endCal, callback, true);
	}

	private void requestCalendar(Calendar startCal, Calendar endCal,
			Runnable callback, boolean range) {
		Log.d("MineFragmentCalendar", "updateCalendar " + startCal.toString()
				+ "/" + endCal.toString());

		// Both ends are formatted as yyyy-MM-dd, so the time of day is dropped.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String start = f.format(startCal.getTime());
		String end = f.format(endCal.getTime());
		// The Calendar objects, the range flag and the callback travel with the response listener;
		// queueing under the tag lets the request be cancelled with the others.
		MovieCalendarRequest request = new MovieCalendarRequest(start, end,
				new CalendarResponseListener(this, range, startCal, endCal,
						callback), new SilentCalendarErrorListener(this));
		request.addToRequestQueue("MineFragmentCalendar");
	}

	final void loadDayList(CalendarDay day) {
		Log.d("MineFragmentCalendar", "updateList " + day.toString());
		MovieCalendarDateRequest request = new MovieCalendarDateRequest(day.toString(),
				new CalendarDateResponseListener(this, day),
				new SilentErrorListener(this));
		request.addToRequestQueue("MineFragmentCalendar");
	}

	protected void updateHeaderState() {
		// The header shows when there is no adapter or no items, and hides only when the last
		// item's kind is 3; a list ending in an item of any other kind keeps it visible.
		if (calendarAdapter == null || calendarAdapter.isEmpty()) {
			swipeHelper.setHeaderVisibility(View.VISIBLE);
		} else {
			CalendarItem item = calendarAdapter.getLastItem();
			swipeHelper
					.setHeaderVisibility(item.getKind() == 3 ? View.GONE
							: View.VISIBLE);
		}
	}

	private void setupCalendar() {
		// 获取calendar初始化参数.
		CalendarDay minDate = new CalendarDay(1950, 0, 1);
		CalendarDay maxDate = new CalendarDay(2050, 11, 31);

		// 配置全局配置
		CalendarControllerConfig.Builder builder = CalendarControllerConfig
				.startBuilding().starts(minDate).ends(maxDate)
				.mode(CalendarControllerConfig.Mode.MONTH);

		// A day kept from an earlier view is passed to the builder; on first setup there is none.
		if (selectedDay != null) {
			builder.selectedDay(selectedDay);
		}

		// month_pager is looked up in this fragment's view, which is not attached to the host yet.
		View calendarContainer = getView().findViewById(R.id.month_pager);

		if (calendarCache == null) {
			calendarCache = new MovieCalendarModel(hostActivity);
		}
		calendarController = new CalendarController2(hostActivity,
				(ViewGroup) calendarContainer, selectedDay, calendarCache,
				builder.build());
		setupCalendarListener();

		// 记录当前日子
		today = CalendarDay.currentDay();

		// 未选中日期时选中今日
		if (selectedDay == null) {
			// On first setup the selection becomes today, and refreshContent later loads the range
			// around it; a kept selection is instead shown by the controller.
			selectedDay = today;
		} else {
			calendarController.showSelectedDay();
		}

		todayButton.setOnClickListener(new TodayClickListener(this));
	}

	private void setupCalendarListener() {
		calendarListener = new CalendarEventListener(this);
		calendarController.setCalendarListener(calendarListener);
	}
    final void showSharePopup() {
        // Shares the selected day as a string, which relies on setupCalendar having set
        // selectedDay.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(hostActivity, ShareSource.calendar, selectedDay.toString(), 0, new ShareResultListener(this));
        sharePopupWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

	protected int getListScrollTop() {
		// Offset of the first visible row, 0 when the list has no children; a first row scrolled
		// partly off the top gives a negative value.
		View child = listView.getChildAt(0);
		return child != null ? child.getTop() : 0;
	}


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated once with a null parent; later calls detach the same view from its old parent,
		// since a View can have only one parent and adding it again would throw.
		if (cachedView == null) {
			cachedView = inflater.inflate(R.layout.calendar_fragment, null);
		}

		ViewGroup vg = (ViewGroup) cachedView.getParent();
		if (vg != null) {
			vg.removeView(cachedView);
		}
		return cachedView;
	}

	public void refreshContent() {
		// Any exception here is logged and not rethrown, for example when getActivity() returns
		// null after detach, so it does not propagate to event or result callers.
		try {
			Resources resources = getActivity().getResources();
			// Logged out: user info, list items, footer, remind infos and calendar state are all
			// cleared, and the adapter is created if setup never made one.
			if (!AppConfig.hasAccessToken()) {
				// 未登录样式同普通我的.
				avatarView.setImageUrl(null, mImageCacheManager.getImageLoader());
				nameView.setVisibility(View.VISIBLE);
				nameView.setText(resources.getString(R.string.mine_not_login));

				cachedMineShow = null;

				if (calendarAdapter != null) {
					calendarAdapter.clearItems();
				} else {
					calendarAdapter = new CalendarMovieListAdapter(hostActivity);
					listView.setAdapter(calendarAdapter);
				}

				swipeHelper.removeFooter();
				calendarCache.clearRemindInfos();
				calendarController.reset();
				updateHeaderState();
				rootLayout.setBackgroundColor(resources
						.getColor(R.color.bg_background));
			} else {
				// Logged in: the saved user values show at once, cached user info overrides them
				// if present, and then fresh user info and the range around selectedDay are
				// requested.
				avatarView.setImageUrl(SettingsPrefs.getUserImageUrl(),
						mImageCacheManager.getImageLoader());
				nameView.setText(SettingsPrefs.getUserName());

				// 初步显示用户信息
				nameView.setVisibility(View.GONE);
				refreshUserHeader();

				// 查询用户信息
				AppConfig.requestUserInfo(new MineShowResponseListener(this,
						resources));

				// 更新当前selectedDay列表
				loadRange(selectedDay, new RefreshSelectedDayTask(this));
			}
			// Cleared only when no exception was thrown, so a failed refresh leaves a pending
			// reload mark in place.
			needsReload = false;
		} catch (Exception e) {
			Log.e("MineFragmentCalendar", "refreshContent failed", e);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_my_coupon:
			onCardPackageClick();
			break;
		case R.id.mine_setting_btn:
			openSettings();
			break;
		case R.id.profile_area:
			openProfile();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intentData) {
		// Any odd result code refreshes: RESULT_OK is -1, whose low bit is 1, while
		// RESULT_CANCELED is 0 and is ignored. Tagged requests are cancelled before reloading.
		if ((resultCode & 1) == 1) {
			RequestManager.getInstance().cancelRequests("MineFragmentCalendar");
			refreshContent();
		}
	}

	private void openSettings() {
		Intent intent = new Intent(getActivity(), SettingsActivity.class);

		// Started from the parent fragment with request code 1, so the result reaches
		// MineFragment.onActivityResult, which forwards it here and may switch children if the
		// mode changed.
		getParentFragment().startActivityForResult(intent, 1);
	}

	private void openProfile() {
		if (AppConfig.hasAccessToken()) {
			// Without cached user info the profile opens with empty image and name strings; when
			// logged out, login runs first and a ReloadTask follows it.
			if (cachedMineShow != null) {
				ProfileUserActivity.start(hostActivity, AppConfig.uid,
						cachedMineShow.user_info.profile_image_url,
						cachedMineShow.user_info.name);

			} else {
				ProfileUserActivity.start(hostActivity, AppConfig.uid, "", "");
			}
		} else {
			ShareManager.runAfterLogin(getActivity(), new ReloadTask(this));
		}
	}

	void runWhenLoggedIn(Runnable task) {
		runWhenLoggedInDelayed(task, 0L);
	}

	/**
	 * When logged out, the task and the wait go to the login callback. When logged in, the task
	 * runs at once without using wait, and a null task is skipped.
	 */
	private void runWhenLoggedInDelayed(Runnable task, long wait) {
		if (!AppConfig.hasAccessToken()) {
			WeiboLoginLauncher l = WeiboLoginLauncher.withContext(getActivity());
			l.startLogin(new DelayedSsoCallback(this, task, wait));
		} else {
			if (task != null) {
				task.run();
			}
		}
	}

	final void showLoginDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
		builder.setTitle(getString(R.string.ticket_galley_permission_title));
		builder.setMessage(getString(R.string.ticket_galley_permission_message));
		builder.setPositiveButton(getString(R.string.ticket_solve),
				new OpenGalleryClickListener(this));
		builder.setNegativeButton(getString(R.string.cancel),
				new CancelDialogListener(this));
		builder.show();
	}

	private void onCardPackageClick() {
		// 登录后才能够打开卡包
		runWhenLoggedIn(new OpenCardPackageTask(this));
	}

	private void refreshUserHeader() {
		updateUserHeader(false);
	}

	/**
	 * Does nothing until cachedMineShow is set. Otherwise it replaces the saved avatar and name,
	 * hides the name, adds the footer and passes updateCounts on to the header helper.
	 */
	void updateUserHeader(boolean updateCounts) {
		// 更新影志数信息
		MineShowResult data = cachedMineShow;
		if (data != null) {
			avatarView.setImageUrl(data.user_info.profile_image_url,
					mImageCacheManager.getImageLoader());
			avatarView.refreshDrawableState();
			nameView.setText(data.user_info.name);

			// 已经登录隐藏
			nameView.setVisibility(View.GONE);
			swipeHelper.addFooter();
			swipeHelper.updateCounts(data, updateCounts);
		}
	}

	// 收到事件后延迟刷新，不可见时只做标记
	@Override
	public void onEvent2(String tag, Bundle bundle) {
		// Want-to-see events tagged MovieCard are ignored. Any other event queues one refresh 2000
		// ms later, and further events inside that window add nothing because pendingRefresh is
		// already set.
		if (isVisible()) {
			// 来自MovieCard的想看事件不刷新
			if (!"film_wanttosee".equals(tag)
					|| !"MovieCard".equals(bundle.getString("tag"))) {
				if (pendingRefresh == null) {
					pendingRefresh = new DelayedRefreshTask(this);
					handler.postDelayed(pendingRefresh, 2000L);
				}
			}
		} else {
			needsReload = true;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only a change to shown with a pending mark refreshes; refreshContent then clears the
		// mark.
		if (!hidden && needsReload) {
			refreshContent();
		}
	}
}
