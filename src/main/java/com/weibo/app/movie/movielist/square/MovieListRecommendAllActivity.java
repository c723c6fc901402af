/*
 * Shows a full, pull-down-refreshable page of recommended or created film lists, chosen by the
 * "type", "uid" and "title" extras that start() packs into the intent. onCreate builds a
 * MovieListRecommendAdapter from those extras, wires a LoadingStateHelper for the loading, error
 * and empty states, and loads the first page. Film-list follow events are registered in onCreate
 * and unregistered in onDestroy. When one arrives as an unfollow, the matching list is dropped
 * from the adapter.
 */
package com.weibo.app.movie.movielist.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.menus.ui.MovieMenuCreateActivity;
import com.weibo.app.movie.movielist.model.MovieListItemInfo;
import com.weibo.app.movie.movielist.square.adapter.MovieListRecommendAdapter;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_movielist_recommend)
public class MovieListRecommendAllActivity extends BaseActivity implements View.OnClickListener, BundleEventListener{

	@InjectView(R.id.btn_left_title_bar_ak)
	private ImageView backButton;
	@InjectView(R.id.user_center_movielist_done_btn)
	private TextView createButton;
	@InjectView(R.id.movielist_recommend_list)
	 PullToRefreshListView refreshView;
	@InjectView(R.id.movielist_all_title_text)
	private TextView titleView;
	 LoadingStateHelper stateHelper;
	 MovieListRecommendAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Paired with the unregister call in onDestroy, so events reach onEvent2 only while the
		// activity exists.
		MovieEvents.registerFilmListFollow(this);
		backButton.setOnClickListener(this);
		createButton.setOnClickListener(this);
		listView = refreshView.getRefreshableView();
		// A missing extra leaves editing off, and uid and type null.
		boolean isCanEdit = getIntent().getBooleanExtra("isCanEdit", false);
		String uid = getIntent().getStringExtra("uid");
		String type = getIntent().getStringExtra("type");
		adapter = new MovieListRecommendAdapter(listView, context,type, uid);
		// Compact mode follows the edit flag, which start() sets only for one specific title.
		adapter.setCompactMode(isCanEdit);
		this.listView.setAdapter(this.adapter);
		String title = getIntent().getStringExtra("title");
		if(!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		// Only the current user's own list of created film lists offers the create button
		if ("create_movielist".equals(type) && (TextUtils.isEmpty(uid) || uid.equals(AppConfig.uid))) {
			createButton.setVisibility(View.VISIBLE);
		} else {
			createButton.setVisibility(View.GONE);
		}

		// This activity is passed as the helper's click listener, so its clicks go through onClick
		// below.
		this.stateHelper = new LoadingStateHelper(refreshView,
				findViewById(R.id.ll_error),
				findViewById(R.id.tv_empty),
				findViewById(R.id.loading_progress),
				this);
		findViewById(R.id.bt_error_retry).setOnClickListener(this);
		this.refreshView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		this.refreshView.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
		this.refreshView.setOnRefreshListener(new RecommendAllRefreshListener(this));
		// The first page loads right away, not on a pull.
		reloadList();
	}

	/**
	 * Extras are read back in onCreate. "isCanEdit" is added only when the title equals the
	 * literal below; otherwise onCreate reads it as false.
	 */
	public static void start(Context context ,String type,String title,String uid) {
		Intent intent = new Intent();
		intent.setClass(context, MovieListRecommendAllActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		intent.putExtra("uid", uid);
		if("我创建的影单".equals(title)) {
			intent.putExtra("isCanEdit", true);
		}

		context.startActivity(intent);
	}

	/**
	 * Used both on start and by the error retry button. It always asks the adapter for the first
	 * page, not the next one.
	 */
	public void reloadList() {
		adapter.loadFirstPage(new RecommendAllLoadListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left_title_bar_ak:
				finish();
				break;
			case R.id.bt_error_retry:
				reloadList();
				break;
			case R.id.user_center_movielist_done_btn:
				Intent intent = new Intent(this, MovieMenuCreateActivity.class);
				// Opens the create screen with this flag set to false.
				intent.putExtra("bundle_extra_goto_create", false);
				startActivity(intent);
				break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MovieEvents.unregisterFilmListFollow(this);
	}


	// Removes a film list from the list once it has been unfollowed
	@Override
	public void onEvent2(String eventid, Bundle data) {
		// Only unfollow events (follow == 0) with a non-empty list id are handled.
		if(!TextUtils.isEmpty(data.getString("filmlist_id")) && data.getInt("follow")==0){
			for(MovieListItemInfo info:adapter.getItems()){
				if(info.pagelist_id.equals(data.getString("filmlist_id"))){
					// The loop breaks right after removing, so the for-each iterator is never
					// advanced over the changed list. Only the first matching entry is removed.
					adapter.getItems().remove(info);
					adapter.notifyDataSetChanged();
					// Removing the last entry switches the screen to its empty state.
					if(adapter.getItems().size()==0){
						stateHelper.showEmpty();
					}
					break;
				}
			}
		}
	}

	/**
	 * Every finish, including the back button, plays the slide-out exit animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.out_from_left_linear,
                R.anim.out_to_right_linear);
	}

}
