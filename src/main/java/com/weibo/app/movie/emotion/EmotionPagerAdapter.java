/*
 * Serves the pager's prebuilt gridViews as ViewPager pages. The page count is the array length.
 * instantiateItem adds the view for a position and returns that same view as the page key, and
 * destroyItem removes it. Because the key is the view itself, isViewFromObject is a plain identity
 * check.
 */
package com.weibo.app.movie.emotion;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Provides pages(three adapters)as the first part of emotion panel.
 *
 */
class EmotionPagerAdapter extends PagerAdapter {
    final EmotionPanelPager pager;

    EmotionPagerAdapter(EmotionPanelPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.gridViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pager.gridViews[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pager.gridViews[position], 0);
        return pager.gridViews[position];
    }
}
