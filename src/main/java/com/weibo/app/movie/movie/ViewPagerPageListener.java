/*
 * Keeps MovieRankFragment's tab buttons in step with the ViewPager. On each page selection it
 * checks the matching RadioButton, records selectedTab and restyles the tabs through updateTabs.
 */
package com.weibo.app.movie.movie;

import android.support.v4.view.ViewPager;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener {

    final MovieRankFragment fragment;

    ViewPagerPageListener(MovieRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            fragment.firstTab.setChecked(true);
            fragment.selectedTab = 0;
            fragment.updateTabs();
        } else if (position == 1) {
            fragment.secondTab.setChecked(true);
            fragment.selectedTab = 1;
            fragment.updateTabs();
        } else {
            fragment.thirdTab.setChecked(true);
            fragment.selectedTab = 2;
            fragment.updateTabs();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
