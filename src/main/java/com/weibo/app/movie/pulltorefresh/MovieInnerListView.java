/*
 * Counterpart of InnerListView built on BaseRankListView for PullToRefreshMovieListView: the
 * wrapper's footer is added once, before the first adapter, drawing exceptions are logged and
 * dropped, and setEmptyView is passed to the wrapper while setEmptyViewRaw uses the superclass
 * method.
 */
package com.weibo.app.movie.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListAdapter;

import com.weibo.app.movie.movie.fragment.BaseRankListView;
import com.weibo.app.movie.pulltorefresh.internal.EmptyViewHost;

class MovieInnerListView extends BaseRankListView implements EmptyViewHost
{

    final PullToRefreshMovieListView parent;
    private boolean footerAdded;

    public MovieInnerListView(PullToRefreshMovieListView wrapper, Context context, AttributeSet attrs)
    {
        super(context, attrs);
        footerAdded = false;
        parent = wrapper;
    }

    public void draw(Canvas canvas)
    {
        try
        {
            super.draw(canvas);
        }
        catch(Exception exception)
        {
            Log.e("PullToRefreshListView", exception.getMessage(), exception.getCause());
        }
    }

    public ContextMenu.ContextMenuInfo getContextMenuInfo()
    {
        return super.getContextMenuInfo();
    }

    public void setAdapter(ListAdapter adapter)
    {
        // The flag keeps a second setAdapter call from adding parent.footerView again; the footer
        // must precede super.setAdapter and is added unselectable with a null data object.
        if(!footerAdded)
        {
            addFooterView(parent.footerView, null, false);
            footerAdded = true;
        }
        super.setAdapter(adapter);
    }

    /**
     * Handed to the wrapper; setEmptyViewRaw is the way to reach the superclass implementation.
     */
    public void setEmptyView(View view)
    {
        parent.setEmptyView(view);
    }

    @Override
    public void setEmptyViewRaw(View view)
    {
        super.setEmptyView(view);
    }
}
