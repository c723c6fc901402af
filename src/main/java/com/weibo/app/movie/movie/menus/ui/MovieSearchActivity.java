/*
 * Search screen that shows results in a three-column grid, or in a list once the switch button is
 * pressed, with both adapters sharing one item list. Typing goes through SearchTextWatcher, which
 * posts a delayed message to the handler; SearchResultHandler then calls search, which queues a
 * MovieSearchListRequest answered by SearchSuccessListener or SearchErrorListener. onCreate binds
 * the views before setupAdapters and bindListeners, since both use the views it finds.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.menus.adapter.MovieCardAdapter;
import com.weibo.app.movie.movie.menus.adapter.MovieListAdapter;
import com.weibo.app.movie.request.MovieSearchListRequest;
import com.weibo.app.movie.response.BaseRecyclerItem;
import com.weibo.app.movie.response.MovieSearchItemResult;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_movie_search_layout)
public class MovieSearchActivity extends BaseActivity implements
		View.OnClickListener {

	private MovieCardAdapter gridAdapter;
	private MovieListAdapter listAdapter;

	private RecyclerView resultList;
	private EditText searchEdit;
	private ImageView viewSwitchButton;
	private TextView cancelButton;

	private Spinner categorySpinner;

	/**
	 * Fixed entries for the category spinner; the first one is selected at start.
	 */
	private String[] categories = { "111", "222", "333" };
	private ArrayAdapter<String> spinnerAdapter;

	/**
	 * Shared by the grid and list adapters, so switching the view keeps the same data.
	 */
	private List<BaseRecyclerItem> items = new ArrayList<BaseRecyclerItem>();

	/**
	 * Package-private so that SearchTextWatcher can post and cancel delayed search messages on it.
	 */
	Handler handler = new SearchResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bindViews();
		setupAdapters();
		bindListeners();
	}

	private void bindViews() {
		cancelButton = (TextView) findViewById(R.id.movie_search_cancel_btn);
		viewSwitchButton = (ImageView) findViewById(R.id.movie_search_view_switch_btn);
		searchEdit = (EditText) findViewById(R.id.movie_search_input);
		resultList = (RecyclerView) findViewById(R.id.movie_search_result_list);
		categorySpinner = (Spinner) findViewById(R.id.movie_search_category);

		searchEdit.requestFocus();
	}

	private void setupAdapters() {
		for (int i = 0; i < 50; i++) {
			MovieSearchItemResult result = new MovieSearchItemResult();
			result.title = "" + i;
			result.actor = "" + i;
			result.direct = "" + i;
			result.time = "" + i;
		}

		// The grid manager is installed before its adapter; the list adapter is attached only when
		// the switch button is pressed.
		setGridLayout(false);
		gridAdapter = new MovieCardAdapter(this);
		gridAdapter.setItems(items);
		gridAdapter.setMaxCount(Integer.MAX_VALUE);
		resultList.setAdapter(gridAdapter);

		listAdapter = new MovieListAdapter(this);
		listAdapter.setItems(items);
		gridAdapter.setMaxCount(Integer.MAX_VALUE);

		spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, categories);
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(spinnerAdapter);
		categorySpinner.setSelection(0);
	}

	/**
	 * Each call installs a fresh manager; with animate set, children appear with a staggered
	 * animation, each starting half an animation duration after the previous one.
	 */
	private void setGridLayout(boolean animate) {
		if (resultList != null) {
			resultList.setLayoutManager(new GridLayoutManager(this, 3));
			if (animate) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.layout_grid_animation);
				LayoutAnimationController controller = new LayoutAnimationController(
						animation);
				controller.setDelay(0.5f);
				controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
				resultList.setLayoutAnimation(controller);
			}
		}
	}

	/**
	 * Same as setGridLayout, but with a vertical, non-reversed LinearLayoutManager.
	 */
	private void setListLayout(boolean animate) {
		if (resultList != null) {
			resultList.setLayoutManager(new LinearLayoutManager(this,
					LinearLayoutManager.VERTICAL, false));
			if (animate) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.layout_grid_animation);
				LayoutAnimationController controller = new LayoutAnimationController(
						animation);
				controller.setDelay(0.5f);
				controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
				resultList.setLayoutAnimation(controller);
			}
		}
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		viewSwitchButton.setOnClickListener(this);
		searchEdit.addTextChangedListener(searchWatcher);
	}

	private TextWatcher searchWatcher = new SearchTextWatcher(this);

	/**
	 * Each call queues a new request tagged "MovieSearch"; the response goes to
	 * SearchSuccessListener and failures go to SearchErrorListener.
	 */
	void search(String query) {
		MovieSearchListRequest request = new MovieSearchListRequest(
				new SearchSuccessListener(this), new SearchErrorListener(this),
				query);
		request.addToRequestQueue("MovieSearch");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each press installs the animated list layout and the list adapter; no branch here
		// returns to the grid.
		case R.id.movie_search_view_switch_btn:
			setListLayout(true);
			resultList.setAdapter(listAdapter);
			break;
		case R.id.movie_search_cancel_btn:
			finish();
			break;
		}
	}
}
