/*
 * Supplies GuideActivity's pager with one GuidePageFragment per drawable in guideImages, so the
 * page count equals the array length, currently one. destroyItem only logs the position before the
 * default removal.
 */
package com.weibo.app.movie.splash;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.weibo.app.movie.R;

public class GuidePagerAdapter extends FragmentPagerAdapter {

    final GuideActivity activity;

    /**
     * Each entry adds a page. The last entry is the page on which GuidePageChangeListener shows
     * the start button.
     */
    int[] guideImages = {
            R.drawable.logo_gudie4
    };

    public GuidePagerAdapter(GuideActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return GuidePageFragment.newInstance(guideImages[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("position Destory", position+"");
        super.destroyItem(container, position, object);
    }
}
