/*
 * Shows a pull-up-to-load list of either a user's reviews or creator weibo posts, chosen by the
 * type extra. start packs the user id, the ProfileTabType name and a sex code into the intent.
 * onCreate reads them back, sets the title, and wires the back, refresh and retry listeners around
 * a LoadingStateHelper. setupAdapter then creates the matching adapter and asks it for the first
 * page from the server.
 */
package com.weibo.app.movie.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.base.ui.BaseCardViewAdapter;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.profile.adapter.ProfileReviewAdapter;
import com.weibo.app.movie.profile.adapter.ProfileWeiboAdapter;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_0023)
public class ProfileCardListActivity extends BaseActivity {
	public static void start(Context content, String id, ProfileTabType type,
			String sex) {
		Intent i = new Intent(content, ProfileCardListActivity.class);
		i.putExtra("id", id);
		// The type is stored by name so onCreate can rebuild the enum with valueOf; a null type
		// throws here when name() is called.
		i.putExtra("type", type.name());
		i.putExtra("sex", sex);
		content.startActivity(i);
	}

	@InjectView(R.id.profile_cardlist_back)
	private ImageView backButton;

	@InjectView(R.id.profile_cardlist_title)
	private TextView titleView;

	@InjectView(R.id.profile_cardlist_view)
	private View rootView;

	PullToRefreshListView refreshListView;
	private ProfileTabType listType;
	private String userId;
	private String sex;
	private ListView listView;
	private BaseCardViewAdapter<WeiboReviewFeed> adapter;
	LoadingStateHelper stateController;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		userId = extras.getString("id");
		listType = ProfileTabType.valueOf(extras.getString("type"));
		sex = extras.getString("sex");

		if (listType == ProfileTabType.REVIEW) {
			titleView.setText("我的影评");
			
			// A null sex keeps the first-person title; "f" gives the her form, and any other value
			// gives the his form.
			if (sex != null) {
				titleView.setText((sex.equals("f") ? "她" : "他") +"的影评");
			}
		} else {
			titleView.setText("主创微博列表");
		}

		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.pulltorefresh_list);
		// The helper switches between the list, error, empty and loading views, and its retry
		// listener receives this activity.
		stateController = new LoadingStateHelper(refreshListView,rootView.findViewById(R.id.error_view),rootView.findViewById(R.id.empty_view),rootView.findViewById(R.id.loading_view),new CardListRetryClickListener(this));
		refreshListView.setMode(PullToRefreshMode.PULL_UP_TO_REFRESH);
		listView = refreshListView.getRefreshableView();

		listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);

		backButton.setOnClickListener(new CardListCloseClickListener(this));

		refreshListView.setOnRefreshListener(new CardListRefreshListener(this));

		setupAdapter();
	}

	/**
	 * Each call builds a fresh adapter keyed by userId and starts a new server fetch, replacing
	 * any adapter already set on the list.
	 */
	final void setupAdapter() {
		if (listType == ProfileTabType.REVIEW) {
			adapter = new ProfileReviewAdapter(listView, context,
					300003, userId);
		} else {
			adapter = new ProfileWeiboAdapter(listView, context,
					300004, userId);
		}
		listView.setAdapter(adapter);
		adapter.getNewDataFromServer(new CardListDataCallback(this));
	}

}
