/*
 * RecyclerView that installs a LoadMoreScrollListener on itself in every constructor. It holds
 * state shared with that listener and the response handlers: an optional page loader, a loading
 * flag, a preload count and an extra scroll listener. Handlers call resetLoading after each
 * response, setting a new loader also clears the flag, and clearLoadListener drops the loader.
 */
package com.weibo.app.movie.movielist.square.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 带翻页加载监听的RecyclerView
 */
public class MyRecyclerView extends RecyclerView {
    OnScrollListener scrollListener;
    int preLoadCount = 0;

    PageLoader lastItemListener;
    boolean loading = false;

    public MyRecyclerView(Context context) {
        super(context);
        initScrollListener();
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    private void initScrollListener() {
        setOnScrollListener(new LoadMoreScrollListener(this));
    }

    public int getHorizontalOffset() {
        // Exposes the protected computeHorizontalScrollOffset to outside callers.
        return super.computeHorizontalScrollOffset();
    }

    public void setOnMyRecyclerViewScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void resetLoading() {
        loading = false;
    }

    public void setOnLastItemVisableListener(PageLoader lastItemListener) {
        loading = false;
        this.lastItemListener = lastItemListener;
    }

    public void clearLoadListener() {
        this.lastItemListener = null;
    }

    public void setPreLoadCount(int preLoadCount) {
        this.preLoadCount = preLoadCount;
    }
}
