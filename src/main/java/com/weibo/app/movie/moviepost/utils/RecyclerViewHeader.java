package com.weibo.app.movie.moviepost.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A header for a RecyclerView: laid over the list's top in the list's parent (a FrameLayout or
 * RelativeLayout), it scrolls away with the list (HeaderScrollListener), and the first row gets
 * its height as offset (HeaderLayoutListener, HeaderItemDecoration).
 */
public class RecyclerViewHeader extends RelativeLayout {
    boolean reversed;
    boolean includeMargins;
    int currentScroll;
    RecyclerView.OnScrollListener scrollListener;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A header holding the given layout. */
    public static RecyclerViewHeader fromXml(Context context, int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context);
        View.inflate(context, layoutRes, header);
        return header;
    }

    public static RecyclerViewHeader create(Context context, int layoutRes) {
        return fromXml(context, layoutRes);
    }

    /** Told of the list's scrolling after the header has moved. */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void attachTo(RecyclerView recycler) {
        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        reversed = manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getReverseLayout();
        ViewGroup parent = (ViewGroup) recycler.getParent();
        parent.addView(this, parent.indexOfChild(recycler) + 1,
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recycler.addOnScrollListener(new HeaderScrollListener(this));
        getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this, recycler));
    }
}
