/*
 * Lets callers reach a list's own setEmptyView, which InnerListView and MovieInnerListView
 * override to redirect.
 */
package com.weibo.app.movie.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewHost
{

    public abstract void setEmptyViewRaw(View view);
}
