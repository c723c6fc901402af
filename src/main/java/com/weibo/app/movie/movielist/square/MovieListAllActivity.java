/*
 * Shows a screen holding a pull-to-refresh list of film lists. Creation only connects the injected
 * list and the error, empty and progress views to a LoadingStateHelper, and passes it a
 * MovieListAllClickListener bound to this activity.
 */
package com.weibo.app.movie.movielist.square;

import android.os.Bundle;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_movielist_all)
public class MovieListAllActivity extends BaseActivity {

	@InjectView(R.id.pull_refresh_list)
	private PullToRefreshListView refreshListView;
	private LoadingStateHelper controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The helper is built after super.onCreate, so that the layout and the injected list view
		// are in place.
		controller = new LoadingStateHelper(refreshListView,
				findViewById(R.id.ll_error),
				findViewById(R.id.tv_empty),
				findViewById(R.id.loading_progress),
				new MovieListAllClickListener(this));
	}
	
}
