/*
 * Shows the recommended movie-list tab: a pull-to-refresh list whose adapter pages in list items,
 * topped by hot-discussed and most-expected rank rows and a title row with the item count.
 * onViewCreated registers for want-to-see and follow events, wires the views, shows the loading
 * state, sends the square request and then builds the adapter through loadList. The small listener
 * classes in this package call back into its package-private fields. onEvent2 patches rows in
 * place when those events arrive, until onDestroyView unregisters.
 */
package com.weibo.app.movie.movielist.square;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.movielist.model.MovieListItemInfo;
import com.weibo.app.movie.movielist.model.MovieListSquareResponse;
import com.weibo.app.movie.movielist.square.adapter.MovieListRecommendAdapter;
import com.weibo.app.movie.movielist.square.view.MovieListRankHeaderView;
import com.weibo.app.movie.movielist.square.view.SquareTabType;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.request.MovieListSquareRequest;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendFragment extends CardFragment implements BundleEventListener {

    /**
     * Rank header rows, null until addRankHeaders runs; onEvent2 checks them for null before
     * updating.
     */
    MovieListRankHeaderView             discussView;
    MovieListRankHeaderView             expectView;
    ListView                            listView;
    PullToRefreshListView               refreshView;
    private MovieListRecommendAdapter   adapter;
    private List<View>               headerViews;
    /**
     * Title row with the list count; null until RecommendHeaderListener builds it, and kept as the
     * last header.
     */
    View                             headerView;
    private List<MovieListRankHeaderView> viewList;
    LoadingStateHelper               loadingController;
    public boolean                      showTitle = false;

    /**
     * page_id and show_title go into the arguments; onViewCreated reads show_title back, and the
     * field stays false when there are no arguments.
     */
    public static Fragment newInstance(boolean showTitle) {
        Fragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", 500001);
        bundle.putBoolean("show_title", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MovieEvents.registerFilmWantToSee(this);
        MovieEvents.registerFilmListFollow(this);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.showTitle = bundle.getBoolean("show_title");
        }

        // Fresh lists and a null title header on each view creation, so nothing from an earlier
        // view is reused.
        this.viewList = new ArrayList();
        this.headerViews = new ArrayList();
        this.headerView = null;
        this.refreshView = (PullToRefreshListView) view.findViewById(R.id.card_listview);
        this.refreshView.setBackgroundResource(R.color.REFRESH_LISTVIEW_BG);
        this.refreshView.setLoadingLayoutBg(R.color.REFRESH_LISTVIEW_BG);
        this.listView = this.refreshView.getRefreshableView();
        this.listView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        // Through PauseOnScrollListener's false and true flags, image loading pauses during flings
        // only, not during ordinary scrolling.
        this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
        this.refreshView.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
        this.refreshView.setOnRefreshListener(new RecommendRefreshListener(this));
        // With showTitle the title bar is shown; otherwise the feature flag makes it INVISIBLE,
        // keeping its space, and with the flag off the layout's own visibility stands.
        if (this.showTitle) {
            view.findViewById(R.id.title_holder).setVisibility(View.VISIBLE);
        } else if (AppConfig.isFeatureEnabled()) {
            view.findViewById(R.id.title_holder).setVisibility(View.INVISIBLE);
        }

        // One listener serves both the state helper and the retry button; a retry rebuilds the
        // adapter through loadList(false).
        RecommendRetryClickListener retryListener = new RecommendRetryClickListener(this);
        this.loadingController = new LoadingStateHelper(this.refreshView, view.findViewById(R.id.list_error),
            view.findViewById(R.id.list_empty), view.findViewById(R.id.list_loading), retryListener);
        view.findViewById(R.id.btn_retry).setOnClickListener(retryListener);
        this.loadingController.showLoading();
        // The square request for the rank rows passes null for its error listener and goes out
        // alongside the first page load.
        new MovieListSquareRequest(new RecommendSquareListener(this), null).addToRequestQueue("RecommendFragment");
        this.loadList(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_0088, null);
        return view;
    }

    /**
     * A refresh with an existing adapter reloads its first page and only ends the pull animation;
     * any other call, including a refresh before an adapter exists, builds a new adapter whose
     * first load drives the loading, content and error states.
     */
    final void loadList(boolean isRefresh) {
        if (isRefresh && this.adapter != null) {
            this.adapter.loadFirstPage(new RecommendLoadListener(this));
        } else {
            this.adapter = new MovieListRecommendAdapter(this.listView, this.hostActivity,
                "recommend_movielist", AppConfig.uid);
            this.listView.setAdapter(this.adapter);
            this.adapter.setListener(new RecommendHeaderListener(this));
            this.adapter.loadFirstPage(new RecommendDataListener(this));
        }

    }

    /**
     * The title is a fixed label with the count in parentheses, e.g. a count of 12 ends in (12).
     */
    View createHeaderView(int number) {
        View view = View.inflate(this.hostActivity, R.layout.layout_00f0, (ViewGroup) null);
        TextView titleText = (TextView) view.findViewById(R.id.cinema_title);
        titleText.setText("影单推荐(" + number + ")");
        return view;
    }

    /**
     * The hot-discussed and most-expected rows head the list, above the title; each opens its rank
     * screen.
     */
    void addRankHeaders(MovieListSquareResponse response) {
        // ListView shows headers in the order they were added, so the title row is taken out and
        // added back after the two rank rows to stay below them.
        if (this.headerView != null) {
            this.listView.removeHeaderView(this.headerView);
        }
        this.discussView = new MovieListRankHeaderView(this.hostActivity);
        this.expectView = new MovieListRankHeaderView(this.hostActivity);
        this.listView.addHeaderView(this.discussView.bindView(SquareTabType.HOT_DISCUSS, response, AppConfig.uid, 0, null, false, null, this.listView));
        this.listView.addHeaderView(this.expectView.bindView(SquareTabType.EXPECT, response, AppConfig.uid, 1, null, false, null, this.listView));
        if (this.headerView != null) {
            this.listView.addHeaderView(this.headerView);
        }
    }

    @Override
    public void onEvent2(String eventName, Bundle bundle) {
        // There are three cases: a want-to-see-disabled bundle updates the score on the
        // hot-discussed row, a film_id updates want-to-see on the expected row, and a filmlist_id
        // adjusts follow counts in the list.
        if (bundle.getBoolean("disable_wanttosee", false)) {
            String id = bundle.getString("film_id");
            // Concatenation turns the int score into text, and a missing score reads as 0.
            String score = "" + bundle.getInt("score");
            if (!TextUtils.isEmpty(score) && this.discussView != null) {
                this.discussView.updateFeedState(SquareTabType.HOT_DISCUSS, id, 0, score);
            }
        } else {
            String id2;
            if (!TextUtils.isEmpty(bundle.getString("film_id"))) {
                id2 = bundle.getString("film_id");
                int wantToSee = bundle.getInt("is_wanttosee");
                if (this.expectView != null) {
                    this.expectView.updateFeedState(SquareTabType.EXPECT, id2, wantToSee, "");
                }
            } else if (!TextUtils.isEmpty(bundle.getString("filmlist_id"))) {
                id2 = bundle.getString("filmlist_id");
                int follow = bundle.getInt("follow");
                // Each item with a matching pagelist_id is adjusted: follow 1 adds one and any
                // other value subtracts one, so 4 becomes 5 or 3; a count that drops below zero is
                // set to 0 and ends the loop.
                Iterator iterator = this.adapter.getItems().iterator();

                while (iterator.hasNext()) {
                    MovieListItemInfo info = (MovieListItemInfo) iterator.next();
                    if (info.pagelist_id.equals(id2)) {
                        if (follow == 1) {
                            info.follow_count += 1;
                        } else {
                            --info.follow_count;
                        }

                        if (info.follow_count < 0) {
                            info.follow_count = 0;
                            break;
                        }
                    }
                }

                // Redraws the list even when no item matched.
                this.adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the two registrations made in onViewCreated, so events stop reaching this fragment
        // once its view is gone.
        MovieEvents.unregisterFilmWantToSee(this);
        MovieEvents.unregisterFilmListFollow(this);
    }

    public void refreshList() {
        // Does nothing before onViewCreated has set refreshView.
        if (this.refreshView != null) {
            // Cancel any touch in progress before starting the refresh
            MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), 3, 0.0F, 0.0F, 0);
            this.refreshView.getRefreshableView().dispatchTouchEvent(cancelEvent);
            // The obtained event is recycled once dispatched; the refresh then shows its animation
            // and reloads through loadList(true), which keeps the existing adapter.
            cancelEvent.recycle();
            this.refreshView.setRefreshing(true);
            this.loadList(true);
        }
    }
}
