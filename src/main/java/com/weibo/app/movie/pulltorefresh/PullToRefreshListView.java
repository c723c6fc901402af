/*
 * Wraps an InnerListView with a footer LoadingLayout for pull-up mode and attaches its scroll and
 * touch hooks. The list's scroll listener is ListScrollListener, set in createRefreshableView;
 * setOnScrollListener here only stores an outside listener in a field. setmHeaderView installs
 * PullTouchListener on the list, and the package-visible fields for heights, start position and
 * pulling flag are state that class, RefreshHandler and the executor field share with this view.
 */
package com.weibo.app.movie.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.weibo.app.movie.pulltorefresh.internal.EmptyViewHost;
import com.weibo.app.movie.pulltorefresh.internal.LoadingLayout;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Pull-to-refresh around a ListView. Besides the refresh header it can stretch a header view set
 * by setmHeaderView while the list is pulled down at its top (PullTouchListener, RefreshHandler).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView>
{

    LoadingLayout footerView;
    View headerContainer;
    View headerView;
    View headerContentView;
    int baseTopMargin;
    int minHeight;
    int startY;
    boolean isPulling;
    boolean onlyWhenAtTop;
    int firstVisibleItem;
    AbsListView.OnScrollListener externalScrollListener;
    ScrollObserver scrollObserver;
    HeightListener heightListener;
    final RefreshHandler refreshHandler = new RefreshHandler(this);
    ScheduledExecutorService scheduledExecutor;
    final String logTag = "PullToRefreshListView";

    public PullToRefreshListView(Context context)
    {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs, TypedArray a)
    {
        footerView = new LoadingLayout(context, PullToRefreshMode.PULL_UP_TO_REFRESH, a);
        // The footer content stays hidden until setMode picks pull-up.
        setContentShown(footerView, false);
        InnerListView list = new InnerListView(this, context, attrs);
        list.setId(android.R.id.list);
        // The list keeps this listener; the public setOnScrollListener of this class does not
        // replace it.
        list.setOnScrollListener(new ListScrollListener(this));
        return list;
    }

    @Override
    protected LoadingLayout getFooterLayout()
    {
        return footerView;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener)
    {
        externalScrollListener = listener;
    }

    public void setMineOnScrollListener(ScrollObserver observer)
    {
        scrollObserver = observer;
    }

    public void setOnHeaderOverScorllListener(HeightListener listener)
    {
        heightListener = listener;
    }

    /**
     * The list built here must implement EmptyViewHost, or this cast throws ClassCastException.
     */
    public void setEmptyView(View view)
    {
        ((EmptyViewHost) refreshableView).setEmptyViewRaw(view);
    }

    public void setmHeaderView(View view)
    {
        setmHeaderView(view, false);
    }

    /**
     * The view is stretched while the list is pulled down and shrinks back after release;
     * onlyWhenAtTop limits that to a list whose first child sits at the top.
     */
    public void setmHeaderView(View view, boolean onlyWhenAtTop)
    {
        headerContainer = view;
        this.onlyWhenAtTop = onlyWhenAtTop;
        // Each call installs a new PullTouchListener, replacing any touch listener already on the
        // list.
        refreshableView.setOnTouchListener(new PullTouchListener(this));
    }

    void setState(int state)
    {
        // Only state 1 acts; other values change nothing and do not clear isPulling.
        if (state == 1)
        {
            isPulling = true;
            // The container's height is taken once, at the first pull while minHeight is still 0
            // or less, as its rest height.
            if (minHeight <= 0 && headerContainer != null)
                minHeight = headerContainer.getHeight();
        }
    }

    boolean shouldAutoScroll()
    {
        // Prefers headerView over the container; true only when its layout height exceeds the rest
        // height, e.g. minHeight 300 and height 360 gives true, and missing params give false.
        View stretched = headerView != null ? headerView : headerContainer;
        return stretched != null && stretched.getLayoutParams() != null
                && stretched.getLayoutParams().height > minHeight;
    }

    static void setPullState(PullToRefreshListView view, boolean pulling)
    {
        view.isPulling = pulling;
    }
}
