/*
 * ListView hosted by PullToRefreshListView: it adds the wrapper's footer once, before the first
 * adapter is set, logs and drops exceptions thrown while drawing, and hands setEmptyView calls to
 * the wrapper while setEmptyViewRaw reaches ListView's own empty-view handling.
 */
package com.weibo.app.movie.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weibo.app.movie.pulltorefresh.internal.EmptyViewHost;

class InnerListView extends ListView implements EmptyViewHost
{

    final PullToRefreshListView parent;
    private boolean footerAdded;

    public InnerListView(PullToRefreshListView wrapper, Context context, AttributeSet attrs)
    {
        super(context, attrs);
        footerAdded = false;
        parent = wrapper;
    }

    /**
     * Exceptions from super.draw are logged under this tag and not rethrown.
     */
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

    /**
     * footerAdded stops parent.footerView being added twice when setAdapter runs again; the footer
     * goes in before super.setAdapter, unselectable and with no data object.
     */
    public void setAdapter(ListAdapter adapter)
    {
        if(!footerAdded)
        {
            addFooterView(parent.footerView, null, false);
            footerAdded = true;
        }
        super.setAdapter(adapter);
    }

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
