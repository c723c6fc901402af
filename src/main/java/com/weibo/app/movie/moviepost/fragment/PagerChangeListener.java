/*
 * Forwards each ViewPager page selection to PostBottomFragment.selectPage. Scroll progress and
 * scroll-state changes are ignored.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.support.v4.view.ViewPager;

class PagerChangeListener implements ViewPager.OnPageChangeListener {

    private final PostBottomFragment fragment;

    PagerChangeListener(PostBottomFragment fragment) {
        this.fragment = fragment;
    }

    public void onPageScrolled(int i, float v, int positionOffsetPixels) {
        // Do nothing
    }

    /**
     * i is the index of the page that became selected.
     */
    public void onPageSelected(int i) {
        fragment.selectPage(i);
    }

    public void onPageScrollStateChanged(int i) {
        // Do nothing
    }
}
