package com.weibo.app.movie.movie.menus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.menus.adapter.LoadStateListener;
import com.weibo.app.movie.movie.menus.adapter.MovieMenuAdapter;
import com.weibo.app.movie.request.MovieMenuCreateRequest;
import com.weibo.app.movie.request.MovieMenuUpdateRequest;
import com.weibo.app.movie.response.MovieMenuCreateResult;
import com.weibo.app.movie.response.MovieMenuItemHead;
import com.weibo.app.movie.util.MovieUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The films of the movie menu being edited (the editor's items: the head card, then one card per
 * film, then the add footer), in a three-column grid. "Complete" saves them: /Pagelist/create for
 * a new menu, /Pagelist/update with the diff for an existing one; the saved menu then opens in the
 * viewer (MenuCreateSuccessListener, MenuUpdateSuccessListener).
 */
@ContentView(R.layout.activity_movie_menu)
public class MovieMenuActivity extends BaseActivity implements View.OnClickListener, LoadStateListener {

	public static int actionBarHeight;

	@InjectView(R.id.activity_movie_menu_grid)
	RecyclerView recyclerView;
	@InjectView(R.id.activity_movie_menu_title)
	TextView titleView;
	@InjectView(R.id.activity_movie_menu_cancel)
	View cancelButton;
	@InjectView(R.id.activity_movie_menu_complete)
	View completeButton;
	@InjectView(R.id.activity_movie_menu_head_bg)
	View overlay;
	@InjectView(R.id.activity_movie_menu_grid_low)
	View hintLayout;

	MovieMenuEditor dataManager;
	MovieMenuAdapter recyclerAdapter;
	MovieMenuCreateResult createResult;
	View emptyView;
	View dragView;
	boolean goToCreate;
	boolean creatingMenu;
	boolean updating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarHeight = MovieUtils.dipToPx(48);
		dataManager = MovieMenuEditor.getInstance(this);
		if (savedInstanceState != null) {
			dataManager.restoreState(savedInstanceState);
		}
		goToCreate = getIntent().getBooleanExtra("bundle_extra_goto_create", true);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setSpanSizeLookup(new MenuSpanSizeLookup(this, layoutManager));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new HeaderSpacingDecoration(this));
		recyclerAdapter = new MovieMenuAdapter(this, recyclerView, titleView);
		recyclerAdapter.setActionListener(new MovieMenuActionListener(this));
		recyclerAdapter.setHasFooter(true);
		recyclerAdapter.setLoadStateListener(this);
		recyclerAdapter.setItems(dataManager.getItems());
		recyclerView.setAdapter(recyclerAdapter);
		recyclerView.setOnScrollListener(new MenuScrollListener(this));
		refreshHeader();
		cancelButton.setOnClickListener(this);
		completeButton.setOnClickListener(this);
		hintLayout.post(new ShowListRunnable(this));
	}

	/**
	 * While this listener is set the adapter keeps the latest film count, which the list's header
	 * writes into the title; the screen itself has nothing more to change.
	 */
	@Override
	public void onLoadStateChanged(boolean hasLoadSucceed, int latestCount) {
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		dataManager.saveState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A film added (11001, through the film picker) or edited (11002) changes the items.
		recyclerAdapter.setItems(dataManager.getItems());
		recyclerAdapter.notifyDataSetChanged();
		refreshHeader();
	}

	/**
	 * Shows the menu name in the title bar.
	 */
	public void refreshHeader() {
		MovieMenuItemHead head = dataManager.getHead();
		titleView.setText(head == null ? "" : head.name);
	}

	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			onBackPressed();
		} else if (v == completeButton) {
			save();
		}
	}

	@Override
	public void onBackPressed() {
		if (dataManager.hasChanges()) {
			dataManager.showConfirmDialog(this, "放弃对影单的修改？", "放弃", "取消",
					new FinishDialogListener(this), new DismissDialogListener(this));
		} else {
			finish();
		}
	}

	private void save() {
		MovieMenuItemHead head = dataManager.getHead();
		if (head == null || creatingMenu || updating) {
			return;
		}
		if (head.moiveMenuId == -1) {
			creatingMenu = true;
			dataManager.showProgress(this, "正在创建...");
			new MovieMenuCreateRequest(new MenuCreateSuccessListener(this), new MenuErrorListener(this),
					head.name, head.intro, dataManager.buildCreateJson(), null)
					.addToRequestQueue("MovieMenuActivity");
		} else {
			updating = true;
			dataManager.showProgress(this, "正在保存...");
			new MovieMenuUpdateRequest(new MenuUpdateSuccessListener(this, head.moiveMenuId),
					new MenuUpdateErrorListener(this), dataManager.getEditedName(),
					dataManager.getEditedIntro(), head.moiveMenuId + "", dataManager.buildSubmitJson())
					.addToRequestQueue("MovieMenuActivity");
		}
	}
}
