/*
 * Shows a pull-to-refresh list of review feeds and switches between loading, content, empty and
 * error panels. onViewCreated reads page_id from the arguments, picks a paged or plain adapter and
 * starts the first load. loadData hands the adapter a ReviewLoadCallback, which later calls the
 * show methods and ends the refresh spinner. Pull-down, the retry button and refresh() all reuse
 * loadData.
 */
package com.weibo.app.movie.review.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.review.adapter.ReviewFeedAdapter;
import com.weibo.app.movie.review.adapter.ReviewPagedFeedAdapter;

import roboguice.inject.InjectView;

public class ReviewListFragment extends CardFragment{
	/**
	 * Package-private so ReviewLoadCallback can end the refresh animation.
	 */
	@InjectView(R.id.refresh_view) PullToRefreshListView refreshView;
	@InjectView(R.id.empty_text_view) private TextView emptyTextView;
	@InjectView(R.id.empty_layout) private LinearLayout emptyLayout;
	@InjectView(R.id.empty_message_tv) private TextView emptyMessage;
	@InjectView(R.id.empty_retry_btn) private Button retryButton;
	@InjectView(R.id.loading_layout) private LinearLayout loadingLayout;
	
	private ListView listView;
	private CardListAdapter<WeiboReviewFeed> adapter;
	private View.OnClickListener retryListener;//重试
	/**
	 * Stays 0 without arguments; getInt also yields 0 if page_id is missing, which selects
	 * ReviewFeedAdapter.
	 */
	protected int pageId = 0;
	
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.movie_activity_fragment_movie_review_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        Bundle bnd = getArguments();
        if (bnd != null){
        	pageId = bnd.getInt("page_id");
        }
        
        refreshView.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
        refreshView.setOnRefreshListener(new ReviewRefreshListener(this));
        
        retryListener = new ReviewRetryClickListener(this);
        retryButton.setOnClickListener(retryListener);
        
        listView = refreshView.getRefreshableView();

        // The adapter field outlives the view, so a recreated view reuses the loaded items and
        // skips the first request.
        if (adapter == null) {
            if (pageId == 200002) {// 热门影评
                adapter = new ReviewPagedFeedAdapter(listView, hostActivity, pageId);
            } else {
                adapter = new ReviewFeedAdapter(listView, hostActivity, pageId);
            }
            showLoading();
            loadData();// 首次网络请求
        }
        // Runs on every view creation, including when the adapter was reused.
        listView.setAdapter(adapter);
    }

    //获取网络数据
    void loadData() {
        adapter.loadMoreData(new ReviewLoadCallback(this));
    }

    
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Used for result code 3: hides the list and shows the no-more message.
	 */
	final void showNoMoreState(){
        refreshView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.GONE);
        emptyMessage.setText(R.string.no_more);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);
    }

    final void showErrorState(){//错误
        // If items are already shown, a failure keeps the list visible and only hides the loading
        // and text panels.
        if(adapter.isEmpty()){
            refreshView.setVisibility(View.INVISIBLE);
            emptyMessage.setText(R.string.error_net);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        
        loadingLayout.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
    }

    final void showContent(){
        refreshView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
    }
    
    public void showLoading(){
        refreshView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.GONE);
    }

    public void refresh(){
        // Does nothing while refreshView is null.
        if (refreshView != null) {
        	ListView listView = refreshView.getRefreshableView();
        	// A synthetic ACTION_CANCEL ends any touch or scroll in progress on the list before
        	// the refresh header is shown from code.
        	MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
        			SystemClock.uptimeMillis(),
        			MotionEvent.ACTION_CANCEL, 0, 0, 0);
        	listView.dispatchTouchEvent(motionEvent);
        	// The obtained event goes back to the pool once dispatched.
        	motionEvent.recycle();
        	refreshView.setRefreshing(true);
        	// Loads the same way as a pull-down refresh.
        	loadData();
        }
    }
    
}
