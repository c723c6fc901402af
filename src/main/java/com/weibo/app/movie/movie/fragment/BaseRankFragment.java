/*
 * Abstract base for ranking lists shown in a pull-to-refresh list with a blurred sticky header.
 * onViewCreated reads page_id from the arguments, wires the refresh, retry, loading-state and
 * parallax scroll listeners, then calls the subclass's setupAdapter before attaching the adapter.
 * Loads go through adapter.loadMoreData with a RankLoadCallback, which then picks showContent,
 * showErrorState or showLoadError. pageId is read before setupAdapter so the subclass can pass it
 * to its adapter.
 */
package com.weibo.app.movie.movie.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMovieListView;
import com.weibo.app.movie.pulltorefresh.internal.LoadingLayout;
import com.weibo.app.movie.util.MovieUtils;

import roboguice.inject.InjectView;

/**
 * 电影排行列表底座
 *
 */
public abstract class BaseRankFragment extends CardFragment {
    @InjectView(R.id.loading_view) private TextView emptyText;
    @InjectView(R.id.empty_layout) private LinearLayout emptyLayout;
    @InjectView(R.id.status_text) private TextView statusText;
    @InjectView(R.id.retry_button) private Button retryButton;
    @InjectView(R.id.progress_bar) private LinearLayout loadingLayout;
    @InjectView(R.id.pull_refresh_list) protected PullToRefreshMovieListView refreshView;
    protected BaseRankListView rankList;
    protected CardListAdapter<MovieRankFeed> adapter;

    LoadingLayout loadingHeader;

    private View.OnClickListener retryListener;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    protected int pageId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_rank, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle!=null){
            this.pageId = bundle.getInt("page_id");
        }

        refreshView.setBackgroundResource(R.drawable.page_bg_repeat);
        refreshView.setLoadingLayoutBg(R.drawable.page_bg_repeat);
        refreshView.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
        refreshView.setOnRefreshListener(new RefreshListener(this));

        retryListener = new ErrorRetryClickListener(this);
        retryButton.setOnClickListener(retryListener);

        // rankList must be set before setupAdapter, which subclasses use to build the adapter.
        rankList = refreshView.getRefreshableView();
        refreshView.setUpdateListener(new LoadingStateListener(this));
        // setupAdapter must leave adapter non-null, because the next line attaches it.
        setupAdapter();
        rankList.setAdapter(adapter);
        // The loading layout is added as a list header so the refresh indicator scrolls with the
        // rows; LoadingStateListener shows or resets it.
        loadingHeader = refreshView.getHeaderLoadingLayout();
        rankList.addHeaderView(loadingHeader);
        rankList.setOnScrollListener(new ParallaxScrollListener(this));
    }

    /**
     * Runs on every view creation; subclasses assign adapter here and may start the first load.
     */
    protected abstract void setupAdapter();

    protected void loadData() {
        adapter.loadMoreData(new RankLoadCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends a cancel event to the list to end any touch gesture in progress, and recycles the
     * event back to the pool. It then shows the loading state and starts a load.
     */
    public void refresh() {
        if(refreshView!=null) {
            MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    0, 0, 0);
            refreshView.getRefreshableView().dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
        updateEmptyState();
        loadData();
    }

    /**
     * Used for error type 3: it hides the list and shows the empty panel with the no-network text.
     */
    void showErrorState() {
        refreshView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.GONE);
        statusText.setText(R.string.movie_rec_no_net);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }

    /**
     * The toast always shows. The list is replaced by the no-data panel only when no rows are
     * loaded, so existing rows survive a failed load.
     */
    final void showLoadError() {
        MovieUtils.showToast("获取新数据错误");
        loadingLayout.setVisibility(View.GONE);
        if (adapter == null || adapter.isEmpty()) {
            refreshView.setVisibility(View.INVISIBLE);
            statusText.setText(R.string.movie_no_rank_data);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    final void showContent() {
        refreshView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
    }

    /**
     * With rows present, the blur overlay is turned off and the rows stay visible. With none, the
     * list is hidden behind the progress layout.
     */
    public void updateEmptyState() {
        if (adapter != null && !adapter.isEmpty()) {
            rankList.setStickyEnabled(false);
            refreshView.setRefreshing(false);
        } else {
            refreshView.setVisibility(View.INVISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
        emptyLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
    }
}
