/*
 * Wraps a MovieInnerListView for pull-to-refresh with the loading header kept in the list rather
 * than on top. A footer LoadingLayout is built hidden for pull-up mode, and setEmptyView passes
 * the view to the list's EmptyViewHost.
 */
package com.weibo.app.movie.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.app.movie.movie.fragment.BaseRankListView;
import com.weibo.app.movie.pulltorefresh.internal.EmptyViewHost;
import com.weibo.app.movie.pulltorefresh.internal.LoadingLayout;

/**
 * Pull-to-refresh around a BaseRankListView. Its loading header (getHeaderLoadingLayout) is put
 * into the list by the owner; the update listener hears when a refresh starts and ends.
 */
public class PullToRefreshMovieListView extends PullToRefreshBase<BaseRankListView>
{

    LoadingLayout footerView;

    public PullToRefreshMovieListView(Context context)
    {
        super(context);
    }

    public PullToRefreshMovieListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected BaseRankListView createRefreshableView(Context context, AttributeSet attrs, TypedArray a)
    {
        footerView = new LoadingLayout(context, PullToRefreshMode.PULL_UP_TO_REFRESH, a);
        // The footer content stays hidden until setMode picks pull-up.
        setContentShown(footerView, false);
        MovieInnerListView list = new MovieInnerListView(this, context, attrs);
        list.setId(android.R.id.list);
        return list;
    }

    /**
     * Because of this the base adds no header on top, never scrolls itself during a pull, and uses
     * the 60 dp threshold as the pull limit.
     */
    @Override
    protected boolean isHeaderInList()
    {
        return true;
    }

    @Override
    protected LoadingLayout getFooterLayout()
    {
        return footerView;
    }

    public void setEmptyView(View view)
    {
        ((EmptyViewHost) refreshableView).setEmptyViewRaw(view);
    }
}
