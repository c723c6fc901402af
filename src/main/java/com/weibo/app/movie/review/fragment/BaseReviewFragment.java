/*
 * Shows a pull-to-refresh list of review feeds for one page id, and switches between the list, a
 * loading layout, an empty text and an error text. onViewCreated reads the page id from the
 * arguments. It wires both pull-down and tap-to-retry to loadNewDataFromNet and builds the adapter
 * once. The adapter's load callback then picks which view is visible. The show* methods set all
 * four visibilities together, though showErrorView may leave the list as it was. refresh lets
 * outside code start the same load with the header spinner showing.
 */
package com.weibo.app.movie.review.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardViewAdapter;
import com.weibo.app.movie.base.ui.BaseFragment;
import com.weibo.app.movie.jumping.JumpingBeans;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.pulltorefresh.PullToRefreshBase;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.review.adapter.MovieReviewAdapter;
import com.weibo.app.movie.utils.CommonUtils;

import java.util.List;

import roboguice.inject.InjectView;

public class BaseReviewFragment extends BaseFragment {

    private static final String TAG = "BaseReviewFragment";
    /**
     * Argument key read into mPageId; a missing bundle or a missing key leaves the page id at 0.
     */
    public static final String ARGS_PAGE_ID = "page_id";

    @InjectView(R.id.list)
    private PullToRefreshListView mPullToRefreshListview;
    @InjectView(R.id.llLoading)
    private LinearLayout llLoading;
    @InjectView(R.id.pbLoading)
    private ProgressBar pbLoading;
    @InjectView(R.id.tvErrorView)
    private TextView tvErrorView;
    @InjectView(R.id.tvEmptyView)
    private TextView tvEmptyView;
    @InjectView(R.id.tvLoading)
    private TextView tvLoading;
    private JumpingBeans jumpingBeans;

    private ListView mListView;

    private BaseCardViewAdapter<WeiboReviewFeed> adapter;

    private View.OnClickListener refreshListener;

    protected int mPageId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params come from the container; the fragment
        // framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_movie_review_newest, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle argsBundle = getArguments();
        if(argsBundle != null) {
            mPageId = argsBundle.getInt(ARGS_PAGE_ID);
        }

        mPullToRefreshListview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mPullToRefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNewDataFromNet();
            }


        });

        // Tap-to-retry on the empty and error texts first switches to the loading view, unlike
        // pull-down, which relies on its own header indicator.
        refreshListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                loadNewDataFromNet();
            }
        };

        tvEmptyView.setOnClickListener(refreshListener);
        tvErrorView.setOnClickListener(refreshListener);

        mListView = mPullToRefreshListview.getRefreshableView();
        // The adapter outlives view recreation, so a rebuilt view reattaches the existing data
        // without a new request; only the first creation shows the loading view and fetches.
        if (adapter == null) {
            adapter = new MovieReviewAdapter(mListView, thisContext, mPageId);

            // load data
            showLoadingView();
            loadNewDataFromNet();
        }
        // Runs on both paths because the list view is new after each onViewCreated, even when the
        // adapter is reused.
        mListView.setAdapter(adapter);

    }

    private void loadNewDataFromNet() {
        // The adapter holds the fetched feeds; this callback only drives the header and the
        // visible view state.
        adapter.getNewDataFromServer(new BaseCardViewAdapter.ILoadDataCallback<List<WeiboReviewFeed>>() {
            @Override
            public void onSuccess(List<WeiboReviewFeed> data) {

                // Both outcomes stop the pull header first, so the spinner never stays on after a
                // load ends.
                mPullToRefreshListview.onRefreshComplete();
                showListView();

            }

            @Override
            public void onFailed(int resultCode) {
                mPullToRefreshListview.onRefreshComplete();

                // Code 3 shows the empty view. Code 4 only shows a debug toast and leaves the
                // current view in place. Every other code, 1 included, shows the error view.
                if (resultCode == 3) {

                    showEmptyView();

                } else if (resultCode == 4) {

                    CommonUtils.showDebugToast("没有更多新数据");

                } else if (resultCode == 1) {

                    showErrorView();

                } else {

                    showErrorView();

                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void showEmptyView() {
        mPullToRefreshListview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        // When items are already loaded, the list is left as it is and the error text stays
        // hidden, so a failed refresh keeps the old reviews on screen; the error text replaces the
        // list only when the adapter is empty.
        if (adapter.isEmpty()) {
            mPullToRefreshListview.setVisibility(View.INVISIBLE);
            tvErrorView.setVisibility(View.VISIBLE);
        }
        llLoading.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    private void showListView() {
        mPullToRefreshListview.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        mPullToRefreshListview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    /**
     * Does nothing before the views are injected, since the list field is still null then.
     * setRefreshingInternal(true) shows the header spinner, which the load callback clears through
     * onRefreshComplete.
     */
    public void refresh() {
        if(mPullToRefreshListview != null) {
            mPullToRefreshListview.setRefreshingInternal(true);
            loadNewDataFromNet();
        }
    }

}
