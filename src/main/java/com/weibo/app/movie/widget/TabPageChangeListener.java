/*
 * Keeps the sliding tab layout in step with its view pager and forwards every pager callback to
 * the layout's own listener when one is set. While pages scroll it moves the strip indicator and
 * scrolls the tab row. On selection it recolors the titles and, if the pager is idle, snaps the
 * indicator.
 */
package com.weibo.app.movie.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.weibo.app.movie.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final SlidingTabLayout host;
    private int pageScrollState;

    TabPageChangeListener(SlidingTabLayout host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = this.host.tabStrip.getChildCount();

        // Positions without a matching tab are ignored, since getChildAt would give no view for
        // them.
        if (tabCount == 0 || position < 0 || position >= tabCount) {
            return;
        }

        // 计算头部滚动条居中时需要的偏移
        this.host.centerOffset = (this.host.getResources().getDisplayMetrics().widthPixels - this.host.tabStrip.getChildAt(position)
                .getWidth()) / 2;

        this.host.tabStrip.setScrollPosition(position, positionOffset);

        int extraOffset = 0;

        View selectedTitle = this.host.tabStrip.getChildAt(position);
        // The extra scroll is the scrolled fraction of the current tab's width, e.g. 0.5 of 160
        // gives 80.
        extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth()) : 0;

        this.host.scrollToTab(position, extraOffset);

        if (this.host.pageChangeListener != null) {
            this.host.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored so onPageSelected snaps the strip only when the pager is idle; during a drag,
        // onPageScrolled keeps moving it.
        this.pageScrollState = state;

        if (this.host.pageChangeListener != null) {
            this.host.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {

        // 设置tab选中颜色
        for (int i = 0; i < this.host.tabTitleViews.size(); i++) {
            if (i == position) {
                this.host.tabTitleViews.get(i).setTextColor(
                        this.host.getResources().getColor(R.color.sliding_tab_text_color));
            } else {
                this.host.tabTitleViews.get(i).setTextColor(
                        this.host.getResources().getColor(R.color.sliding_tab_text_unselected_color));
            }
        }

        if (this.pageScrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.host.tabStrip.setScrollPosition(position, 0f);
            this.host.scrollToTab(position, 0);
        }

        if (this.host.pageChangeListener != null) {
            this.host.pageChangeListener.onPageSelected(position);
        }
    }
}
