/*
 * Switches a screen between four states (content, empty, error and loading) by making exactly one
 * of the four views visible and setting the other three to GONE.
 */
package com.weibo.app.movie.profile.manager;

import android.view.View;

public class ProfileViewManager {

    private View mContentView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;
    
    // 初始状态显示loading
    public ProfileViewManager(View contentView, View emptyView,
            View errorView, View loadingView, View.OnClickListener listener) {
        this.mContentView = contentView;
        this.mEmptyView = emptyView;
        this.mErrorView = errorView;
        this.mLoadingView = loadingView;
        // One listener handles clicks on the empty, error and loading views; the content view gets
        // none from here.
        mEmptyView.setOnClickListener(listener);
        mErrorView.setOnClickListener(listener);
        mLoadingView.setOnClickListener(listener);
        
        showLoadingView();
    }
    
    /**
     * Each show method sets all four views, so the result never depends on which state came
     * before.
     */
    public void showContentView() {
        mContentView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }
    
    public void showEmptyView() {
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }
    
    public void showErrorView() {
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        mContentView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

}
