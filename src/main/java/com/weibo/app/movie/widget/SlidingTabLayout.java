/*
 * Builds one equally weighted title TextView per adapter page inside a SlidingTabStrip, which is
 * the scroll view's only child. tabTitleViews is kept in step with the strip's children.
 * setViewPager clears both, puts a TabPageChangeListener on the pager and refills the strip, so
 * the pager needs its adapter before the call. scrollToTab positions the view at a tab's left edge
 * plus an offset, less centerOffset.
 */
package com.weibo.app.movie.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of page titles over a ViewPager: a tap selects the page, and the strip's
 * indicator and scroll follow the pager, keeping the selected tab centred.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    final SlidingTabStrip tabStrip;
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Same order as the strip's children, and cleared and refilled with them.
     */
    final List<TextView> tabTitleViews = new ArrayList<TextView>();
    int centerOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the scroll view's width, so the weighted
        // tabs share that width when they fit.
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        tabStrip.removeAllViews();
        tabTitleViews.clear();
        viewPager = pager;
        // A null pager leaves the strip empty.
        if (pager != null) {
            pager.setOnPageChangeListener(new TabPageChangeListener(this));
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        View.OnClickListener tabClickListener = new TabClickListener(this);
        // 12 dp in pixels: at density 2 this is 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(padding, padding, padding, padding);
            tabView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);
            // Width 0 with weight 1 splits the strip's width evenly between all tabs.
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabTitleViews.add(tabView);
        }
    }

    /** Scrolls so that the tab at tabIndex, moved by positionOffset pixels, sits centred. */
    void scrollToTab(int tabIndex, int positionOffset) {
        int tabCount = tabStrip.getChildCount();
        // Out-of-range indexes, such as one past the last tab, are ignored.
        if (tabCount == 0 || tabIndex < 0 || tabIndex >= tabCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Example: a tab left of 200, positionOffset 30 and centerOffset 100 scroll to x 130.
            scrollTo(selectedChild.getLeft() + positionOffset - centerOffset, 0);
        }
    }
}
