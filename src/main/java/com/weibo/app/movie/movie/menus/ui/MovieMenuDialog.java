/*
 * Bottom-anchored dialog that lists movie menus for one movie, letting the user create a new menu
 * or add the movie to an existing one. onCreate builds the views, binds listeners, sizes the
 * window and sends the first-page request. MenuPageListener then fills items and hides the state
 * layouts, while RequestRetryErrorListener receives failures. Adapter position 0 acts as the
 * create entry, so position n maps to items[n-1]. The shared MovieMenuEditor is given the edited
 * item before the next activity starts.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.menus.adapter.PageListAdapter;
import com.weibo.app.movie.movie.menus.adapter.PageSelectListener;
import com.weibo.app.movie.movie.menus.widget.DividerItemDecoration;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;
import com.weibo.app.movie.request.MovieMenuFirstRequest;
import com.weibo.app.movie.request.MovieMenuRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.response.MoviePageListResponse;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieMenuDialog extends Dialog implements View.OnClickListener, PageSelectListener {

    private TextView confirmText, cancelText;
    private RecyclerView listView;
    private LinearLayout listContainer;
    private RelativeLayout contentLayout;
    private LinearLayout createLayout;
    private Button retryButton;
    private LinearLayout loadingLayout;

    /**
     * Package-private so MenuPageListener and MenuScrollListener2 can reach the adapter and layout
     * manager.
     */
    PageListAdapter menuAdapter;
    LinearLayoutManager layoutManager;

    MoviePageListResponse pageListResponse;

    private ViewClickCallback popupHelper;

    /**
     * Only state 2 lets the create container or the retry button request the first page again.
     */
    private int state = -1;    // -1 初始状态    1 加载中状态     2 创建状态     3 隐藏状态

    /**
     * Holds the menus shown after the create entry. MenuPageListener replaces its contents on each
     * page response.
     */
    List<MoviePageListResponse.MoviePageListItem> items = new ArrayList<>();

    private String movieId = "";

    private RecyclerView.OnScrollListener scrollListener = new MenuScrollListener2(this);

    /**
     * Set just before the menu-detail request. While it is true, fetchMenuDetail sends nothing
     * more.
     */
    boolean loadingMore = false;

    MovieMenuEditor loadingHelper;
    private MoviePageBaseResult baseResult;
    Context context;

    /**
     * The context must be an Activity, because it is cast for MovieMenuEditor.getInstance.
     * discard() is called on the editor before anything new is set on it.
     */
    public MovieMenuDialog(Context context, String movieId, MoviePageBaseResult result) {
        super(context, R.style.DialogFullscreenDickTimBlack);
        loadingHelper = MovieMenuEditor.getInstance((Activity) context);
        loadingHelper.discard();
        this.baseResult = result;
        this.context = context;
        this.movieId = movieId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_menu_first_dialog);
        initViews();
        bindListeners();
        setupWindow();
        loadInitialData();
    }

    private void initViews() {
        confirmText = (TextView) findViewById(R.id.menu_button_ok);
        cancelText = (TextView) findViewById(R.id.menu_button_cancel);
        listView = (RecyclerView) findViewById(R.id.menu_recycler_view);
        listContainer = (LinearLayout) findViewById(R.id.menu_list_views_container);
        contentLayout = (RelativeLayout) findViewById(R.id.menu_move_content_view);
        createLayout = (LinearLayout) findViewById(R.id.menu_list_views_create_container);
        retryButton = (Button) findViewById(R.id.menu_request_retry_button);
        loadingLayout = (LinearLayout) findViewById(R.id.menu_list_views_loading_container);

        // 设置高度
        listContainer.getLayoutParams().height = MovieUtils.dipToPx(44.0F) * 6;

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        menuAdapter = new PageListAdapter(context);
        menuAdapter.setPages(items);
        listView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        listView.setAdapter(menuAdapter);

        // Confirm stays disabled until onItemSelected reports a position other than -1.
        confirmText.setEnabled(false);
    }

    private void bindListeners() {
        confirmText.setOnClickListener(this);
        createLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        menuAdapter.setOnPageSelectedListener(this);
    }

    private void setupWindow() {
        // Full width, content height and bottom gravity make the dialog sit along the screen's
        // bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // A tap outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    private void loadInitialData() {
        requestFirstPage("" + movieId);
    }

    private void requestFirstPage(String movieId) {
        // Shows the loading layout before the request goes out. The arguments after movieId are 1
        // and Integer.MAX_VALUE, and the response replaces the whole list.
        showLoadingState();
        new MovieMenuFirstRequest(
                new MenuPageListener(this),
                new RequestRetryErrorListener(this),
                movieId, 1, Integer.MAX_VALUE
        ).addToRequestQueue("MovieMenuFirstRequest");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_button_cancel:
                dismiss();
                break;
            case R.id.menu_button_ok:
                if (popupHelper != null) {
                    popupHelper.onViewClick(v);
                }

                // 获取选中的索引，根据索引处理
                int position = menuAdapter.getSelectedPosition();

                // -1 means no selection, so the confirm tap does nothing more.
                if (position != -1) {
                    // 创建影单
                    if (position == 0) {
                        openMenuCreate();
                    } else {
                        // 添加影单
                        MoviePageListResponse.MoviePageListItem item = items.get(position - 1);
                        // An item with is_film_in equal to 1 only shows a message, and no request
                        // is sent.
                        if (item.is_film_in == 1) {
                            loadingHelper.showMessage("电影已经在影单中了~");
                            return;
                        }
                        fetchMenuDetail(item.pagelist_id);
                    }
                }
                break;
            case R.id.menu_list_views_create_container:
            case R.id.menu_request_retry_button:
                // The create container and the retry button share this branch. Taps during loading
                // (state 1) or after data arrives (state 3) are ignored.
                if (state == 2) {
                    // 重新加载
                    requestFirstPage(movieId);
                }
                break;
        }
    }

    @Override
    public void onItemSelected(View v, int position) {
        // Keeps the confirm button's enabled state in step with whether something is selected.
        if (position != -1) {
            confirmText.setEnabled(true);
        } else {
            confirmText.setEnabled(false);
        }

        // 创建影单
        if (position == 0) {
            openMenuCreate();
            dismiss();
        }
    }

    /**
     * Sends at most one request while loadingMore is true, and shows a progress dialog first.
     * MovieListSuccessListener and CreateMovieErrorListener receive the outcome.
     */
    private void fetchMenuDetail(String menuId) {
        if (!loadingMore) {
            loadingMore = true;
            loadingHelper.showProgress(context, "正在加载...");
            new MovieMenuRequest(new MovieListSuccessListener(this), new CreateMovieErrorListener(this), menuId)
                    .addToRequestQueue("MovieMenuFirstDialog");
        }
    }

    /**
     * Loads the fetched menu into the editor, sets the editing item from baseResult.base_info,
     * then starts MovieCreateActivity with bundle_extra_creating set. baseResult must be non-null
     * here.
     */
    void openCreateWithMovie(MovieListMovieResponse response) {
        Intent intent = new Intent(context, MovieCreateActivity.class);
        loadingHelper.loadResponse(response);
        loadingHelper.setEditingItem(loadingHelper.fromBaseInfo(baseResult.base_info));
        intent.putExtra("bundle_extra_creating", true);
        context.startActivity(intent);
    }

    /**
     * Sets the editing item from baseResult.base_info before starting MovieMenuCreateActivity,
     * then closes the dialog.
     */
    public void openMenuCreate() {
        Intent intent = new Intent(context, MovieMenuCreateActivity.class);
        loadingHelper.setEditingItem(loadingHelper.fromBaseInfo(baseResult.base_info));
        context.startActivity(intent);
        dismiss();
    }

    /**
     * Shows the create container with the content layout, and sets state 2 so taps can request the
     * first page again.
     */
    public void showCreateState() {
        contentLayout.setVisibility(View.VISIBLE);
        createLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        state = 2;
    }

    /**
     * Shows the loading layout, hides the create container, and sets state 1 so create and retry
     * taps are ignored.
     */
    public void showLoadingState() {
        contentLayout.setVisibility(View.VISIBLE);
        createLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        state = 1;
    }

    /**
     * Hides the whole content layout and both state containers, and sets state 3.
     */
    public void hideAllStates() {
        contentLayout.setVisibility(View.GONE);
        createLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        state = 3;
    }
}
