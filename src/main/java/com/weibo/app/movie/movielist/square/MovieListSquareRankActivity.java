/*
 * Shows a ranked list of films for the "hot_discuss" or "expect" type, under a header inflated in
 * code that holds the title, hint and an expandable description. initHeader must run before
 * setupList, because setupList adds the header view. setupList then wires a RankListAdapter, a
 * LoadingStateHelper and the scroll and refresh listeners, and loads the first page. Want-to-see
 * events are registered for the activity's lifetime and patch the matching films in place.
 */
package com.weibo.app.movie.movielist.square;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movielist.square.adapter.RankListAdapter;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.view.ExpandableTextHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_expert_seelist_acticity)
public class MovieListSquareRankActivity extends BaseActivity implements View.OnClickListener, BundleEventListener {
	@InjectView(R.id.movielist_name)
	private TextView titleText;
	@InjectView(R.id.rank_pull_refresh_list)
	PullToRefreshListView rankList;
	@InjectView(R.id.ll_empty)
	View emptyView;

	View headerView;
	private RankListAdapter adapter;
	LoadingStateHelper refreshHelper;
	boolean firstLoad = true;
	private TextView titleView;
	TextView footerDescView;
	ExpandableTextHelper searchBox;
	ImageView footerImageView;
	TextView hintView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister call in onDestroy.
		MovieEvents.registerFilmWantToSee(this);

		initHeader();
		String type = getIntent().getStringExtra("type");
		String title = getIntent().getStringExtra("title");
		// Both known types put the same title in the header and the title bar. Any other type
		// leaves both unchanged.
		if(type.equals("hot_discuss")) {
			titleView.setText(title);
			titleText.setText(title);
		} else if(type.equals("expect")) {
			titleView.setText(title);
			titleText.setText(title);
		}
		setupList(type);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MovieEvents.unregisterFilmWantToSee(this);
	}

	private void setupList(String type) {
		// The header is added before setAdapter below, as ListView requires on older Android
		// versions.
		this.rankList.getRefreshableView().setHeaderDividersEnabled(false);
		rankList.setPullToRefreshEnabled(false);
		this.rankList.getRefreshableView().addHeaderView(this.headerView);
		findViewById(R.id.movielist_LinearLayout1).setOnClickListener(this);

		// The adapter is bound to the current user's uid, not to an intent extra.
		this.adapter = new RankListAdapter(this.rankList.getRefreshableView(), context,type, AppConfig.uid);
		adapter.setCallback(new RankTitleListener(this));
		this.rankList.getRefreshableView().setAdapter(adapter);
		this.refreshHelper = new LoadingStateHelper(rankList,
				findViewById(R.id.ll_error),
				findViewById(R.id.tv_empty),
				findViewById(R.id.loading_progress),
				this);
		findViewById(R.id.bt_error_retry).setOnClickListener(this);
		rankList.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
		rankList.setOnScrollListener(new RankScrollListener(this));

		this.rankList.setOnRefreshListener(new RankRefreshListener(this));

		reloadRank();
	}

	private void initHeader() {
		headerView = View.inflate(context, R.layout.expert_seelist_header, null);
		titleView = (TextView)headerView.findViewById(R.id.top_title);
		hintView = (TextView)headerView.findViewById(R.id.top_content);
		headerView.findViewById(R.id.btn_header_back).setOnClickListener(this);
		footerDescView = (TextView)headerView.findViewById(R.id.tv_seelist_description_expert);
		footerImageView = (ImageView)headerView.findViewById(R.id.img_seelist_description_expert);
	}



	/**
	 * Each call wraps footerDescView in a new ExpandableTextHelper limited to two lines, and
	 * reattaches the line-count, text-change and click listeners. A later call replaces the
	 * earlier helper.
	 */
	void setDescriptionText(final TextView header, String text) {
		this.searchBox = new ExpandableTextHelper(this.footerDescView);
		this.searchBox.setMaxLines(2);
		this.searchBox.setText(text);
		this.searchBox.setOnLineCountListener(new RankScrollCallbackListener(this));
		this.searchBox.getTextView().addTextChangedListener(new RankSearchTextWatcher(this));
		this.footerDescView.setOnClickListener(new RankExpandClickListener(this));
		this.footerImageView.setOnClickListener(new RankToggleClickListener(this));
	}

	/**
	 * Called from setupList and from the error retry button. It always restarts from the first
	 * page.
	 */
	public void reloadRank() {
		this.adapter.loadFirstPage(new RankLoadListener(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.bt_error_retry:
				reloadRank();
				break;
			// The header back button plays the slide-out animation after finishing, while the
			// layout click below finishes without it.
			case R.id.btn_header_back:
				finish();
				overridePendingTransition(R.anim.out_from_left_linear,
						R.anim.out_to_right_linear);
				break;
			case R.id.movielist_LinearLayout1:
				finish();
				break;

			default:
				break;
		}
	}

	// Keeps the want-to-see and rating state of the listed films in sync
	@Override
	public void onEvent2(String eventid, Bundle data) {
		if(adapter!=null){
			// In this branch each matching film takes the new want-to-see flag and the user's
			// score as text (score 8 becomes "8"), and its score count goes up by one.
			if(data.getBoolean("disable_wanttosee")){
				String film_id = data.getString("film_id");
				// The loop does not break, so every feed with this film id is updated.
				for(MovieRankFeed feed:adapter.getItems()){
					if(feed.film_id.equals(film_id)){
						feed.is_wanttosee = data.getInt("is_wanttosee");
						feed.user_score = ""+data.getInt("score");
						feed.score_count +=1;
						adapter.notifyDataSetChanged();
					}
				}
			}else{
				String film_id = data.getString("film_id");
				if(!TextUtils.isEmpty(film_id)){
					for(MovieRankFeed feed:adapter.getItems()){
						if(feed.film_id.equals(film_id)){
							feed.is_wanttosee = data.getInt("is_wanttosee");
							// The want-to-see count follows the new flag. With a count of 10, a
							// flag of 1 gives 11 and any other flag gives 9.
							feed.wanttosee = feed.is_wanttosee == 1? feed.wanttosee+1:feed.wanttosee-1;
							adapter.notifyDataSetChanged();
						}
					}
				}
			}

		}
	}
}
