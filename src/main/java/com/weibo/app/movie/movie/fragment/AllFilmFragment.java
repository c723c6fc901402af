/*
 * Shows a paged grid of films under a search header and an optional filter header, filling
 * MovieRankAdapter from MoviePageAllRequest responses. onViewCreated reads mode and date from the
 * host activity's intent and inserts both headers into the pull-to-refresh grid. It sends the
 * first request only when no adapter exists yet. Filter changes arrive through onActivityResult,
 * applyFilter and cancelFilter; each clears the adapter, resets pageIndex to 1 and requests again.
 * The listener classes in this package read and write pageIndex, hasFilter, refreshPending and the
 * dict ids directly, so these fields are shared state.
 */
package com.weibo.app.movie.movie.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.gridview.pulltorefresh.HeaderGridView;
import com.weibo.app.movie.gridview.pulltorefresh.PullToRefreshHeaderGridView;
import com.weibo.app.movie.gridview.pulltorefresh.internal.ScreeningCancelType;
import com.weibo.app.movie.gridview.pulltorefresh.internal.ScreeningHeaderLayout;
import com.weibo.app.movie.gridview.pulltorefresh.internal.SearchHeaderLayout;
import com.weibo.app.movie.movie.adapter.MovieRankAdapter;
import com.weibo.app.movie.request.MoviePageAllRequest;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import roboguice.inject.InjectView;

public class AllFilmFragment extends CardFragment implements BundleEventListener {

    /**
     * 1-based number of the last page asked for: LoadMoreScrollListener increments it before each
     * next-page request, and applyFilter, cancelFilter and a pending refresh reset it to 1.
     */
    int pageIndex = 1;
    int mode;
    String filterDate;
    boolean fromMovieMenu;
    /**
     * Set by retry so that PageResponseListener clears the old rows before adding the new page,
     * instead of appending to them.
     */
    boolean refreshPending = false;
    /**
     * True while at least one filter is active; it is sent with every request and lets
     * LoadMoreScrollListener page past 100 items.
     */
    boolean hasFilter = false;
    /**
     * Display labels start empty rather than null, so putFilterExtras and the emptiness checks
     * have a value before any filter arrives.
     */
    private String typeName = "";
    private String nationName = "";
    private String yearName = "";
    /**
     * Dictionary ids sent with next-page and retry requests; applyFilter and cancelFilter set
     * them.
     */
    String typeDictId;
    String nationDictId;
    String yearDictId;
    @InjectView(R.id.loading_view)
    private TextView loadingView;
    @InjectView(R.id.empty_layout)
    private LinearLayout emptyLayout;
    @InjectView(R.id.status_text)
    private TextView statusText;
    @InjectView(R.id.retry_button)
    private Button retryButton;
    @InjectView(R.id.progress_bar)
    private LinearLayout progressLayout;

    MovieRankAdapter adapter;

    @InjectView(R.id.list)
    PullToRefreshHeaderGridView gridView;
    /**
     * Inner grid from getRefreshableView; the adapter, selector, scroll listener and visibility
     * changes go on it, not on the pull-to-refresh wrapper.
     */
    HeaderGridView contentGrid;
    ScreeningHeaderLayout screeningHeader = null;
    SearchHeaderLayout searchHeader = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.movie_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On the first view creation the header is still null, so hasFilter starts false. When the
        // view is rebuilt on the same fragment instance, the old header object still exists, so
        // the earlier hasFilter value is kept and the filter header is restored below.
        if (screeningHeader == null) {
            hasFilter = false;
        }
        Intent intent = getActivity().getIntent();
        if (!(intent == null)) {
            mode = intent.getIntExtra("mode_flag", 0);
            filterDate = intent.getStringExtra("date");
            // Mode 0 pads the top by the header bar height so the content starts below the bar.
            if (mode == 0) {
                view.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.header_bar_height),
                        0, 0);
            }
            fromMovieMenu = intent.getBooleanExtra("from_moviemenu", false);
        }

        searchHeader = new SearchHeaderLayout(hostActivity, mode, filterDate);
        // The search header goes in at child index 0 and the filter header at index 1, so search
        // always sits above the filter labels.
        gridView.addView(searchHeader, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchHeader.setVisibility(View.VISIBLE);
        searchHeader.setChooseClickListener(new SearchStartListener(this));

        screeningHeader = new ScreeningHeaderLayout(hostActivity, this);
        gridView.addView(screeningHeader, 1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentGrid = gridView.getRefreshableView();

        // Restores the saved labels on the new filter header when a filter was active before the
        // view was rebuilt.
        if (!hasFilter) {
            hideScreeningHeader();
        } else {
            screeningHeader.setFilterLabels(typeName, nationName, yearName);
            showScreeningHeader();
        }
        // The adapter outlives view recreation, so loaded rows are reattached without a new
        // request. Only the first creation shows the progress state and asks for page 1 with 21
        // items and empty ids.
        if (adapter == null) {
            updateViewState();
            adapter = new MovieRankAdapter(hostActivity, mode);
            requestPage(1, 21, "", "", "");
        }
        contentGrid.setAdapter(adapter);
        contentGrid.setSelector(new ColorDrawable(0));
        retryButton.setOnClickListener(new ReloadClickListener(this));
        // Pull-down refresh stays off; DownPullRefreshListener only ends a refresh without loading
        // anything.
        gridView.setPullToRefreshEnabled(false);
        gridView.setOnDownPullRefreshListener(new DownPullRefreshListener(this));
        contentGrid.setOnScrollListener(new LoadMoreScrollListener(this));
        // Want-to-see events reach onEvent2 only when mode is not 0.
        if (mode != 0) {
            MovieEvents.registerFilmWantToSee(this);
        }
    }

    @Override
    public void onDestroy() {
        MovieEvents.unregisterFilmWantToSee(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 筛选条件返回
        if (requestCode == 10001 && resultCode == 10002) {
            // The filter screen's result: its three labels and three ids are passed to applyFilter
            // together.
            String typeName = data.getStringExtra("type_name");
            String typeDictId = data.getStringExtra("type_dict_id");
            String areaName = data.getStringExtra("nation_name");
            String areaDictId = data.getStringExtra("nation_dict_id");
            String yearName = data.getStringExtra("year_name");
            String yearDictId = data.getStringExtra("year_dict_id");

            applyFilter(typeName, typeDictId, areaName, areaDictId, yearName, yearDictId);
        }
        // 搜索页返回
        if (requestCode == 11001
                && resultCode == 22202) {
            // Passes the search page's result code on as the host activity's own result.
            getActivity().setResult(22202);
        }
    }

    // 获取影片列表逻辑
    final void requestPage(final int pageIndex, final int itemCount, final String typeDictId,
            final String areaDictId, final String yearDictId) {
        // mode and hasFilter are read from the fields, not from parameters, so callers must update
        // hasFilter before calling. Both the response and the error go to listeners that hold this
        // fragment.
        MoviePageAllRequest queryAllMovieFilmRequest = new MoviePageAllRequest(mode,
                hasFilter, pageIndex, itemCount, typeDictId, areaDictId, yearDictId,
                new PageResponseListener(this), new PageErrorListener(this));

        // The request is queued under the tag "AllFilmFragment".
        queryAllMovieFilmRequest.addToRequestQueue("AllFilmFragment");
    }

    private void updateViewState() {
        // When rows are already loaded, only the refresh indicator is stopped so the rows stay
        // visible. When there are none, the grid is hidden and the progress layout shown. The
        // empty panel and loadingView are hidden in both cases.
        if (adapter != null && !adapter.isEmpty()) {
            gridView.setRefreshing(false);
        } else {
            contentGrid.setVisibility(View.INVISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
        }
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Called by PageResponseListener when page 1 comes back null or empty. It hides the grid and
     * progress, sets the no-network text, hides emptyLayout and shows loadingView.
     */
    final void showError() {
        contentGrid.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.GONE);
        statusText.setText(R.string.movie_rec_no_net);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Called on any request error. The progress layout always goes away, but the grid is swapped
     * for the empty panel only when no rows are loaded, so a failed next-page load keeps the rows
     * already shown.
     */
    final void showEmpty() {
        progressLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        if (adapter == null || adapter.isEmpty()) {
            contentGrid.setVisibility(View.INVISIBLE);
            statusText.setText(R.string.movie_no_rank_data);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    final void showContent() {
        contentGrid.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * All three labels must be non-null because isEmpty is called on each. Example: type "Comedy"
     * with empty area and year keeps the header visible, sets hasFilter to true and requests page
     * 1 with the three ids. With all three labels empty, the header is hidden and hasFilter
     * becomes false before the request.
     */
    public void applyFilter(String typeName, String typeDictId, String areaName,
            String areaDictId, String yearName, String yearDictId) {
        adapter.clearFeeds();
        pageIndex = 1;
        screeningHeader.setFilterLabels(typeName, areaName, yearName);
        showScreeningHeader();
        this.typeName = typeName;
        this.nationName = areaName;
        this.yearName = yearName;
        this.typeDictId = typeDictId;
        this.nationDictId = areaDictId;
        this.yearDictId = yearDictId;
        if (typeName.isEmpty() && areaName.isEmpty() && yearName.isEmpty()) {
            hideScreeningHeader();
            hasFilter = false;
        } else {
            hasFilter = true;
        }

        updateViewState();
        requestPage(pageIndex, 21, typeDictId, areaDictId, yearDictId);
    }

    /**
     * Clears one filter part and reloads from page 1. Example: with type and year set, CANCEL_TYPE
     * blanks type, year still has an id, so hasFilter stays true and page 1 is requested with an
     * empty type id. If all three ids end up empty, the header is hidden and the request goes out
     * unfiltered.
     */
    public void cancelFilter(ScreeningCancelType cancelType) {
        pageIndex = 1;
        hasFilter = true;
        adapter.clearFeeds();
        switch (cancelType) {
            case CANCEL_TYPE:
                this.typeDictId = "";
                this.typeName = "";
                break;
            case CANCEL_NATION:
                this.nationDictId = "";
                this.nationName = "";
                break;
            case CANCEL_YEAR:
                this.yearDictId = "";
                this.yearName = "";
                break;
            default:
                break;
        }
        // Emptiness is checked on the ids here, whereas applyFilter checks the labels.
        if (nationDictId.isEmpty() && typeDictId.isEmpty() && yearDictId.isEmpty()) {
            hideScreeningHeader();
            hasFilter = false;
        }
        updateViewState();
        requestPage(pageIndex, 21, typeDictId, nationDictId, yearDictId);
    }

    /**
     * Asks for page 1 again with the current ids. pageIndex itself is reset when the response
     * arrives, through refreshPending.
     */
    public void retry() {
        updateViewState();
        refreshPending = true; // 重新从第一页开始刷
        requestPage(1, 21, typeDictId, nationDictId, yearDictId);
    }

    /**
     * Also clears hasFilter, so calling it changes what the next request sends; the search header
     * stays visible.
     */
    private void hideScreeningHeader() {
        hasFilter = false;
        screeningHeader.setVisibility(View.GONE);
        searchHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Also sets hasFilter, which applyFilter may undo right after when every label is empty.
     */
    private void showScreeningHeader() {
        hasFilter = true;
        screeningHeader.setVisibility(View.VISIBLE);
        searchHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the current labels under the same keys that onActivityResult reads back, so the
     * filter screen can open with them.
     */
    public void putFilterExtras(Intent out) {
        out.putExtra("type_name", this.typeName);
        out.putExtra("nation_name", this.nationName);
        out.putExtra("year_name", this.yearName);
    }

    /**
     * Updates the row matching film_id with its want-to-see flag and score; the key is not used,
     * and events before the adapter exists are dropped.
     */
    @Override
    public void onEvent2(String key, Bundle value) {
        if (adapter != null) {
            String movieId = value.getString("film_id");
            int wantToSee = value.getInt("is_wanttosee");
            int score = value.getInt("score");
            adapter.updateFeedState(movieId, wantToSee, score);
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
