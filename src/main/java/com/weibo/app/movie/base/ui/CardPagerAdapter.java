/*
 * Abstract ViewPager adapter base on FragmentStatePagerAdapter that only passes the
 * FragmentManager up; subclasses supply the pages.
 */
package com.weibo.app.movie.base.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 基于FragmentStatePagerAdapter的viewpager适配器
 */
public abstract class CardPagerAdapter extends FragmentStatePagerAdapter {

    public CardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
