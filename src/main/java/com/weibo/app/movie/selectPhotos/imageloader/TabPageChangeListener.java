package com.weibo.app.movie.selectPhotos.imageloader;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tabs in step with the pages: page 0 checks the album tab, page 1 the stills tab.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SelectPhotosActivity activity;

    TabPageChangeListener(SelectPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        SelectPhotosActivity.currentPage = position;
        (position == 0 ? activity.firstTab : activity.secondTab).setChecked(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
