/*
 * Switches GuideActivity's buttons as pages are selected. The last page shows startButton and
 * hides nextButton, and every other page does the reverse. Scroll callbacks are ignored.
 */
package com.weibo.app.movie.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // getCount() - 1 is the last index. With GuidePagerAdapter's single image, that is
        // position 0.
        if (position == activity.pagerAdapter.getCount() - 1) {
            activity.startButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.startButton.setVisibility(View.GONE);
        }

    }

}
